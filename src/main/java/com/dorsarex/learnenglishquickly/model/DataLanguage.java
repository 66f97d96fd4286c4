/*
 * Plain holder for one language entry: its drawable id, display name and code, filled through
 * setters.
 */
package com.dorsarex.learnenglishquickly.model;

public class DataLanguage {
    /**
     * Passed to setImageResource by AdapterLanguages.
     */
    private int imageId;
    private String languageName;
    private String languageCode;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
