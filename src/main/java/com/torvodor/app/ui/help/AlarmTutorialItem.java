/*
 * Carries one tutorial page: an animation resource id, a title, a body text and a loop flag. The
 * item can be written to and read from a Parcel, and data binding applies it to a
 * LottieAnimationView through the two static binding adapters.
 */
package com.torvodor.app.ui.help;

import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public class AlarmTutorialItem implements Parcelable {

    private int lottieRawResourceId;
    private String title;
    private String content;
    private boolean loopAnimation;

    /**
     * The empty constructor leaves the id at 0, both strings null and looping off.
     */
    public AlarmTutorialItem() {
    }

    public AlarmTutorialItem(int lottieRawResourceId, String title, String content, boolean loopAnimation) {
        this.lottieRawResourceId = lottieRawResourceId;
        this.title = title;
        this.content = content;
        this.loopAnimation = loopAnimation;
    }

    public int getLottieRawResourceId() {
        return lottieRawResourceId;
    }

    public void setLottieRawResourceId(int lottieRawResourceId) {
        this.lottieRawResourceId = lottieRawResourceId;
    }

    /**
     * Data binding calls this for the lottieRawResourceId attribute on a LottieAnimationView,
     * which loads the raw resource as its animation.
     */
    @BindingAdapter("lottieRawResourceId")
    public static void setLottieRawResourceId(LottieAnimationView lottieAnimationView, int lottieRawResourceId) {
        lottieAnimationView.setAnimation(lottieRawResourceId);
    }

    @BindingAdapter("loopAnimation")
    public static void setLoopAnimation(LottieAnimationView lottieAnimationView, boolean loopAnimation) {
        // Lottie counts repeats after the first pass, so 0 plays the animation once in all, and
        // INFINITE loops without end.
        lottieAnimationView.setRepeatCount(loopAnimation ? LottieDrawable.INFINITE : 0);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getLoopAnimation() {
        return loopAnimation;
    }

    public void setLoopAnimation(boolean loopAnimation) {
        this.loopAnimation = loopAnimation;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: int, string, string, byte.
     * Changing one side without the other would misread every field after the change.
     */
    protected AlarmTutorialItem(Parcel in) {
        lottieRawResourceId = in.readInt();
        title = in.readString();
        content = in.readString();
        // The boolean is stored as a single byte, 1 or 0, and any nonzero byte reads back as true.
        loopAnimation = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lottieRawResourceId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeByte((byte) (loopAnimation ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }

    public static final Parcelable.Creator<AlarmTutorialItem> CREATOR = new Parcelable.Creator<AlarmTutorialItem>() {
        @Override
        public AlarmTutorialItem createFromParcel(Parcel in) {
            return new AlarmTutorialItem(in);
        }

        @Override
        public AlarmTutorialItem[] newArray(int size) {
            return new AlarmTutorialItem[size];
        }
    };
}
