/*
 * Holds a file path and a selection flag that starts false, the same shape as MediaModel, with
 * both fields changeable through setters.
 */
package com.melsaren.transferfile.model;

public class SearchFile {
    private String filePath;
    private boolean isSelected = false;

    public SearchFile(String filePath) {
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
