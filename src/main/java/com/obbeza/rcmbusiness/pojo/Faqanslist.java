/*
 * Holds one answer in public fields QNo, Answer and Type, all null until set. Their names match
 * the keys FaqHallResult.FaqAnserList reads, which also include Photo.
 */
package com.obbeza.rcmbusiness.pojo;

public class Faqanslist {
    public String QNo;
    public String Answer;
    public String Type;

    public String getAnswer() {
        return Answer;
    }

    public String getQNo() {
        return QNo;
    }
    public String getType() {
        return Type;
    }
    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public void setQNo(String QNo) {
        this.QNo = QNo;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

}
