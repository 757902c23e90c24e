/*
 * Lays out a collapsible panel whose content child animates between a collapsed height and its own
 * measured full height when the handle child is clicked. The constructor reads the required handle
 * and content ids and the sizes from XML attributes. onFinishInflate resolves those children and
 * sets the content to its collapsed height. onMeasure then records the content's full height and
 * hides the handle when there is nothing to reveal. On each click, PanelToggler runs an
 * ExpandAnimation between the two heights, notifies the OnExpandListener (by default swapping the
 * handle's arrow icon) and flips mExpanded.
 */
package com.pp.bhagwatgeeta.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pp.bagwatgeeta.R;

/**
 * Simple ExpandableView that provides slide up/down effect for the panel. The panel is made of
 * a handle view and a content view, both given by id in XML.
 * <p/>
 * The content (view) height is measured and is used as the end size for expanding. While for the
 * beginning size, it could be arbitrarily specified in XML. When expanded, the "contract" handler
 * image is displayed on the handle view. While when collapsed, the "expand" handler image is
 * displayed.
 */
public class CustomExpandableView extends LinearLayout {
    /**
     * Static, and overwritten by each new instance with the expand arrow's intrinsic height; it
     * serves as the default for imageHeight.
     */
    protected static int SIZE_DROPDOWN = 60;
    private final int mHandleId;
    private final int mContentId;
    /**
     * Static, so every instance shares one arrow size, set by the last one constructed; it is used
     * as both width and height of the arrow icon.
     */
    public static int imageHeight = 11;
    private View mHandle;

    private View mContent;

    private OnExpandListener mListener;
    private OnClickActionListener mClickActionListener;

    /**
     * Becomes true once an expand has been started; PanelToggler flips it on each click it
     * handles.
     */
    private boolean mExpanded = false;
    private int mCollapsedHeight = 0;
    private int mContentHeight = 0;
    private int mAnimationDuration = 0;
    private Drawable mArrowContract;
    private Drawable mArrowExpand;
    private final int mViewGroupId;
    private final boolean isViewGroup;

    public interface OnExpandListener {
        public void onExpand(View handle, View content);

        public void onCollapse(View handle, View content);
    }

    public interface OnClickActionListener {
        public void onClickAction(View handle, View content);
    }

    public CustomExpandableView(Context context) {
        this(context, null);
    }

    public int getLeftImageHeight() {
        return imageHeight;
    }

    public CustomExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListener = new DefaultOnExpandListener();
        mArrowContract = ContextCompat.getDrawable(context, R.drawable.selector_panel_dropdown_contract);
        mArrowExpand = ContextCompat.getDrawable(context, R.drawable.selector_panel_dropdown_expand);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomExpandableView, 0, 0);

        SIZE_DROPDOWN = mArrowExpand.getIntrinsicHeight();

        mCollapsedHeight = (int) a.getDimension(R.styleable.CustomExpandableView_collapsedHeight,
                0);

        // Reads the same collapsedHeight attribute as above, so the arrow matches the collapsed
        // height when one is given and the arrow's own height otherwise. For example, with no
        // attribute and a 24px drawable, imageHeight is 24 while mCollapsedHeight stays 0.
        imageHeight = (int) a.getDimension(R.styleable.CustomExpandableView_collapsedHeight, SIZE_DROPDOWN);

        // Duration in milliseconds, 500 when the attribute is absent.
        mAnimationDuration = a.getInteger(R.styleable.CustomExpandableView_animationDuration, 500);

        int id = a.getResourceId(R.styleable.CustomExpandableView_handle, 0);
        // Only the ids are checked here; the children themselves are looked up in onFinishInflate,
        // once they exist.
        if (id == 0) {
            throw new IllegalArgumentException("The handle attribute is required and must refer "
                    + "to a valid child.");
        }
        mHandleId = id;

        id = a.getResourceId(R.styleable.CustomExpandableView_content, 0);
        if (id == 0) {
            throw new IllegalArgumentException("The content attribute is required and must refer "
                    + "to a valid child.");
        }
        mContentId = id;


        id = a.getResourceId(R.styleable.CustomExpandableView_viewGroup, 0);
        this.isViewGroup = a.getBoolean(R.styleable.CustomExpandableView_isViewGroup, false);
        // The group id is kept only when isViewGroup is true; otherwise it is stored as 0.
        if (this.isViewGroup)
            this.mViewGroupId = id;
        else
            this.mViewGroupId = 0;

        a.recycle();
    }

    public void setOnExpandListener(OnExpandListener listener) {
        mListener = listener;
    }

    public void setOnClickActionListener(OnClickActionListener clickActionListener) {
        mClickActionListener = clickActionListener;
    }

    public void setCollapsedHeight(int collapsedHeight) {
        mCollapsedHeight = collapsedHeight;
    }

    public void setAnimationDuration(int animationDuration) {
        mAnimationDuration = animationDuration;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mHandle = findViewById(mHandleId);
        if (mHandle == null) {
            throw new IllegalArgumentException("The handle attribute is must refer to an"
                    + " existing child.");

        }
        mContent = findViewById(mContentId);
        if (mContent == null) {
            throw new IllegalArgumentException("The content attribute must refer to an"
                    + " existing child.");
        }

        // Starts the content collapsed; with the default collapsedHeight of 0, it is laid out at
        // zero height.
        android.view.ViewGroup.LayoutParams lp = mContent.getLayoutParams();
        lp.height = mCollapsedHeight;
        mContent.setLayoutParams(lp);
        mHandle.setOnClickListener(new PanelToggler());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure once to find the height of the content
        mContent.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        mContentHeight = mContent.getMeasuredHeight();
        // If the full content is shorter than the collapsed height there is nothing to reveal, so
        // the handle is hidden; equal heights keep it visible.
        if (mContentHeight < mCollapsedHeight) {
            mHandle.setVisibility(GONE);
        } else {
            mHandle.setVisibility(VISIBLE);
        }

        // Runs after the handle's visibility is set, so a GONE handle takes no space in this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class PanelToggler implements OnClickListener {
        public void onClick(View v) {
            // A null OnExpandListener disables the toggle entirely, including the click-action
            // callback.
            if (mListener != null) {
                if (mClickActionListener != null)
                    mClickActionListener.onClickAction(mHandle, mContent);
                Animation a;
                if (mExpanded) {
                    // Both directions use mContentHeight from the last measure pass, so content
                    // that has changed but not been re-measured animates to the old height.
                    a = new ExpandAnimation(mContentHeight, mCollapsedHeight);
                    mListener.onCollapse(mHandle, mContent);
                } else {
                    a = new ExpandAnimation(mCollapsedHeight, mContentHeight);
                    mListener.onExpand(mHandle, mContent);
                }
                a.setDuration(mAnimationDuration);
                // A content height of exactly 0 is raised to 1 pixel, and a layout is requested,
                // before the animation starts from the collapsed height.
                if (mContent.getLayoutParams().height == 0) {
                    android.view.ViewGroup.LayoutParams lp = mContent.getLayoutParams();
                    lp.height = 1;
                    mContent.setLayoutParams(lp);
                    mContent.requestLayout();
                }
                mContent.startAnimation(a);
                // The flag flips as soon as the animation starts, so a second click mid-animation
                // reverses from the target height, not from the current on-screen height.
                mExpanded = !mExpanded;
            }
        }
    }

    public void onClickAction(View v) {
    }


    private class ExpandAnimation extends Animation {
        private final int mStartHeight;

        private final int mDeltaHeight;

        public ExpandAnimation(int startHeight, int endHeight) {
            mStartHeight = startHeight;
            mDeltaHeight = endHeight - startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            android.view.ViewGroup.LayoutParams lp = mContent.getLayoutParams();
            // Worked example: start 0 and end 200 give a delta of 200, so at interpolatedTime 0.5
            // the height is 100; a negative delta shrinks the panel the same way.
            lp.height = (int) (mStartHeight + mDeltaHeight * interpolatedTime);
            mContent.setLayoutParams(lp);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    private class DefaultOnExpandListener implements OnExpandListener {
        /**
         * Only a TextView handle gets an icon, drawn at its left as a square of side imageHeight;
         * handles of other types are left untouched.
         */
        public void onExpand(View handle, View content) {
            if (handle instanceof TextView) {
                TextView textView = (TextView) handle;
                mArrowContract.setBounds(0, 0, imageHeight, imageHeight);
                textView.setCompoundDrawables(mArrowContract, null, null, null);
            }
        }

        public void onCollapse(View handle, View content) {
            if (handle instanceof TextView) {
                TextView textView = (TextView) handle;
                mArrowExpand.setBounds(0, 0, imageHeight, imageHeight);
                textView.setCompoundDrawables(mArrowExpand, null, null, null);
            }
        }
    }

    public View getExpandorHandler() {
        return this.mHandle;
    }

    /**
     * Replaces only the content reference; later clicks and measure passes use this view, but its
     * layout height is not reset to the collapsed height.
     */
    public void setContent(View v) {
        mContent = v;
    }

    public View getContent() {
        return mContent;
    }

    public Drawable getExpandorIcon() {
        return mArrowExpand;
    }

    public Drawable getContractorIcon() {
        return mArrowContract;
    }

    public Drawable getmArrowExpand() {
        return mArrowExpand;
    }

    public void setmArrowExpand(Drawable mArrowExpand) {
        this.mArrowExpand = mArrowExpand;
    }

    public Drawable getmArrowContract() {
        return mArrowContract;
    }

    public void setmArrowContract(Drawable mArrowContract) {
        this.mArrowContract = mArrowContract;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Writes the static field, so the new size applies to every instance at its next expand or
     * collapse.
     */
    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
