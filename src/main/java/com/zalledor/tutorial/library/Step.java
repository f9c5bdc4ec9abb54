/*
 * Immutable description of one tutorial page, made through its Builder and Serializable so
 * StepFragment can carry it in a Bundle.
 */
package com.zalledor.tutorial.library;

import java.io.Serializable;

public class Step implements Serializable {

    private final String title;
    /**
     * A color resource id, resolved by StepFragment through ContextCompat.getColor, not a color
     * value.
     */
    private final int backgroundColor;
    private final int drawable;

    private Step(Builder builder) {
        title = builder.title;
        backgroundColor = builder.backgroundColor;
        drawable = builder.drawable;
    }

    public String getTitle() {
        return title;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getDrawable() {
        return drawable;
    }

    public static class Builder {
        private String title;
        private int backgroundColor;
        /**
         * Fields never set keep their defaults when build is called: 0 for the resource ids and
         * null for title.
         */
        private int drawable;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setDrawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        public Step build() {
            return new Step(this);
        }
    }
}
