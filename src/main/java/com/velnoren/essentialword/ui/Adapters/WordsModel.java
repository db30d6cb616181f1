/*
 * Carries one word entry: the word text, its lesson name and a document id, kept in private fields
 * reached through getters and setters. The empty constructor and @Keep let reflection-based
 * mappers create and fill it.
 */
package com.velnoren.essentialword.ui.Adapters;

import androidx.annotation.Keep;

@Keep
public class WordsModel {

    private String wordName;
    private String lessonName;
    private String docId;

    public WordsModel() {
    }

    public WordsModel(String wordName, String lessonName, String docId) {
        this.wordName = wordName;
        this.lessonName = lessonName;
        this.docId = docId;
    }

    public String getDocId() {
        return docId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getWordName() {
        return wordName;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setWordName(String wordName) {
        this.wordName = wordName;
    }
}
