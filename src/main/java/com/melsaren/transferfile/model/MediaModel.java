/*
 * Holds one media file's path, as built from File.toString in the videos fragment, plus a
 * selection flag that starts false and changes through setSelected.
 */
package com.melsaren.transferfile.model;

public class MediaModel {
    private String filePath;
    private boolean isSelected = false;

    public MediaModel(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
