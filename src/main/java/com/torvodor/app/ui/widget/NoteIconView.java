/*
 * Summarises a group of notes as one icon with a count badge. The food, insulin, exercise and
 * comment counts are either tallied from a set of notes or set one at a time. Each change runs
 * updateView, which turns the non-zero counts into a bit mask to pick the icon and shows the total
 * as a badge when it is above one. getContentDescription reports the same counts, plus an icon
 * label chosen from the same mask.
 */
package com.torvodor.app.ui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.database.NoteEntity;

import java.util.SortedSet;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NoteIconView extends FrameLayout {
    /**
     * Each category has one bit; getNoteDrawableRes and getIconDescription OR together the bits of
     * every non-zero count.
     */
    private static final int MASK_COMMENT = 0x1;
    private static final int MASK_EXERCISE = 0x2;
    private static final int MASK_INSULIN = 0x4;
    private static final int MASK_FOOD = 0x8;

    /**
     * These are the mask values the switches test. Any other mask, such as food plus comment
     * (0x9), falls through to the generic note icon.
     */
    private static final int RESULT_NOTE = 0xF;
    private static final int RESULT_FOOD_INSULIN = 0xC;
    private static final int RESULT_FOOD = 0x8;
    private static final int RESULT_INSULIN = 0x4;
    private static final int RESULT_EXERCISE = 0x2;

    @BindView(R.id.icon)
    ImageView mImageViewIcon;
    @BindView(R.id.badge)
    TextView mTextViewBadge;

    private int mFoodCount;
    private int mInsulinCount;
    private int mExerciseCount;
    private int mCommentCount;

    public NoteIconView(Context context) {
        this(context, null);
    }

    public NoteIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sample counts for the layout editor, set before updateView so the preview shows them.
        if (isInEditMode()) {
            mFoodCount = 1;
            mInsulinCount = 2;
            mCommentCount = 3;
        }

        // updateView uses the bound icon and badge views, so it must run after binding.
        inflate(context, R.layout.noteicon, this);
        ButterKnife.bind(this);

        updateView();

        // ViewGroups skip their own drawing by default; this call turns it back on.
        setWillNotDraw(false);
    }

    /**
     * Replaces all counts, because they are zeroed first. A single note can add to several
     * categories, and a note with both rapid and slow insulin adds 2 to the insulin count. An
     * empty set leaves every count at zero, which selects no icon.
     */
    public void setFromNoteEntitySet(SortedSet<NoteEntity> notes) {
        resetCount();

        for (NoteEntity noteEntity : notes) {
            mFoodCount += noteEntity.hasFood() ? 1 : 0;
            mInsulinCount += noteEntity.hasRapidInsulin() ? 1 : 0;
            mInsulinCount += noteEntity.hasSlowInsulin() ? 1 : 0;
            mExerciseCount += noteEntity.hasExercise() ? 1 : 0;
            mCommentCount += noteEntity.hasComments() ? 1 : 0;
        }
        updateView();
    }

    private void resetCount() {
        mFoodCount = mInsulinCount = mExerciseCount = mCommentCount = 0;
    }

    @Override
    public CharSequence getContentDescription() {
        JSONObject jsonDescription = new JSONObject();
        try {
            jsonDescription.put("food count", mFoodCount);
            jsonDescription.put("insulin count", mInsulinCount);
            jsonDescription.put("exercise count", mExerciseCount);
            jsonDescription.put("comment count", mCommentCount);
            jsonDescription.put("icon", getIconDescription());
        } catch (JSONException e) {
            Timber.e(e, e.getMessage());
        }
        return jsonDescription.toString();
    }

    public void setBadgeSizeFromParentHeight(float parentHeight) {
        // The badge text is a quarter of the parent height in pixels; for example, 80px gives 20px
        // text.
        mTextViewBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, parentHeight / 4f);
    }

    public void setFoodCount(int foodCount) {
        mFoodCount = foodCount;
        updateView();
    }

    public void setInsulinCount(int insulinCount) {
        mInsulinCount = insulinCount;
        updateView();
    }

    public void setExerciseCount(int exerciseCount) {
        mExerciseCount = exerciseCount;
        updateView();
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
        updateView();
    }

    private void updateView() {
        @DrawableRes int drawableRes = getNoteDrawableRes();
        mImageViewIcon.setImageResource(drawableRes);

        int numNotesVisible = mFoodCount + mInsulinCount + mExerciseCount + mCommentCount;
        // The combined food/insulin icon already stands for one food and one insulin, so a total
        // of exactly two counts as one and no badge is shown. Example: food 1 and insulin 1 give
        // mask 0xC, and the total drops from 2 to 1, so the badge is hidden. Food 2 and insulin 1
        // show a badge of "3".
        if (drawableRes == R.drawable.ic_food_insulin && numNotesVisible == 2)
            numNotesVisible -= 1;
        if (numNotesVisible > 1) {
            mTextViewBadge.setVisibility(View.VISIBLE);
            mTextViewBadge.setText(String.valueOf(numNotesVisible));
        } else {
            mTextViewBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 when every count is zero or below. Example: food 2 and exercise 1 give mask 0xA,
     * which is not listed, so the result is ic_note.
     */
    @DrawableRes
    private int getNoteDrawableRes() {
        int resultCode = 0;
        resultCode |= mFoodCount > 0 ? MASK_FOOD : 0;
        resultCode |= mInsulinCount > 0 ? MASK_INSULIN : 0;
        resultCode |= mExerciseCount > 0 ? MASK_EXERCISE : 0;
        resultCode |= mCommentCount > 0 ? MASK_COMMENT : 0;

        int iconRes;
        switch (resultCode) {
            case RESULT_FOOD_INSULIN:
                iconRes = R.drawable.ic_food_insulin;
                break;

            case RESULT_FOOD:
                iconRes = R.drawable.ic_food;
                break;

            case RESULT_INSULIN:
                iconRes = R.drawable.ic_insulin;
                break;

            case RESULT_EXERCISE:
                iconRes = R.drawable.ic_exercise;
                break;

            case 0:
                // None selected
                iconRes = 0;
                break;

            default:
                iconRes = R.drawable.ic_note;
        }

        return iconRes;
    }

    /**
     * Builds the same mask as getNoteDrawableRes, so these labels must be changed together with
     * the icon choice.
     */
    private String getIconDescription() {
        int resultCode = 0;
        resultCode |= mFoodCount > 0 ? MASK_FOOD : 0;
        resultCode |= mInsulinCount > 0 ? MASK_INSULIN : 0;
        resultCode |= mExerciseCount > 0 ? MASK_EXERCISE : 0;
        resultCode |= mCommentCount > 0 ? MASK_COMMENT : 0;

        String description;
        switch (resultCode) {
            case RESULT_FOOD_INSULIN:
                description = "Food/Insulin Icon";
                break;

            case RESULT_FOOD:
                description = "Food Icon";
                break;

            case RESULT_INSULIN:
                description = "Insulin Icon";
                break;

            case RESULT_EXERCISE:
                description = "Exercise Icon";
                break;
            case 0:
                description = "No Icon";
                break;
            default:
                description = "Note Icon";
        }

        return description;
    }
}
