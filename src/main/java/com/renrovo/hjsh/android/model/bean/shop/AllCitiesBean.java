/*
 * Holds one city entry as five string fields with plain getters and setters, plus a toString that
 * prints all five. No field is checked or derived from another, so the name and pinyin fields
 * agree only if the caller sets them together.
 */
package com.renrovo.hjsh.android.model.bean.shop;

public class AllCitiesBean {

    private String code;
    private String firstPinyinChar;
    private String firstPinyinLetter;
    private String name;
    private String quanpin;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFirstPinyinChar() {
        return firstPinyinChar;
    }

    public void setFirstPinyinChar(String firstPinyinChar) {
        this.firstPinyinChar = firstPinyinChar;
    }

    public String getFirstPinyinLetter() {
        return firstPinyinLetter;
    }

    public void setFirstPinyinLetter(String firstPinyinLetter) {
        this.firstPinyinLetter = firstPinyinLetter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuanpin() {
        return quanpin;
    }

    public void setQuanpin(String quanpin) {
        this.quanpin = quanpin;
    }

    /**
     * Builds the text by concatenation, so an unset field prints as null inside its quotes; with
     * only code set to "A1" the result begins AllCitiesBean{code='A1', firstPinyinChar='null'.
     */
    @Override
    public String toString() {
        return "AllCitiesBean{" +
                "code='" + code + '\'' +
                ", firstPinyinChar='" + firstPinyinChar + '\'' +
                ", firstPinyinLetter='" + firstPinyinLetter + '\'' +
                ", name='" + name + '\'' +
                ", quanpin='" + quanpin + '\'' +
                '}';
    }
}
