/*
 * Wraps one inflated Button as an inbox category tab and carries the category's name, count, id
 * and a clicked flag alongside it. The title, background and text color accessors act directly on
 * the bound Button. The category fields and isClicked are plain values that nothing here draws, so
 * callers keep the flag and the button's look in step themselves, for example by calling
 * setIsClicked together with setButtonBackground.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class InboxCategoryButton extends LinearLayout {

    @BindView(R.id.inbox_category_button) Button mButton;
    /**
     * Held only in memory; setCategoryName does not change the button text, which only setTitle
     * sets.
     */
    String categoryName;
    int categoryCount;
    int categoryId;
    /**
     * Starts false, and only setIsClicked changes it.
     */
    boolean isClicked;


    public InboxCategoryButton(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.inbox_category_button, this);
        ButterKnife.bind(this);

    }

    //below are for silly setter getter funcs

    public Button getButton() {
        return mButton;
    }

    public Drawable getButtonBackground() {
        return mButton.getBackground();
    }

    public void setButtonBackground(int resId) {
        mButton.setBackgroundResource(resId);
    }
    public void setButtonTextColor(int color){
        mButton.setTextColor(color);
    }

    public String getTitle(){
        return (String)mButton.getText();
    }
    public void setTitle(String title){
        mButton.setText(title);
    }



    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    public boolean getIsClicked() {
        return isClicked;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getButtonTextColor() {
        return mButton.getCurrentTextColor();
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public void setCategoryCount(int categoryCount) {
        this.categoryCount = categoryCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
