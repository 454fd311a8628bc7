package cj.mobile.content.mbti;

/** Answer of one MBTI question: next goes on, reward first plays a reward video. */
public interface QuestionListener {
    void next(int index, String letter);

    void reward(int index, String letter);
}
