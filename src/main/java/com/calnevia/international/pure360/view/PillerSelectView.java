/*
 * A selectable pillar tab showing an icon and a name tinted in the pillar's own colour. The pillar
 * code chooses the icon, and a missing colour falls back to grey. setSelected swaps the icon for a
 * tick or an empty tick, and keeps its own selected flag that isSelected returns. refreshColors
 * restores the pillar icon and tint. The pillar model is fixed at construction and is read on each
 * of these calls.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.realm.model.PillarDbModel;
import com.calnevia.international.pure360.util.AppUtils;

public class PillerSelectView extends FrameLayout {
  private boolean selected = false;
  /**
   * Supplies the name, code, colour and id; it must not be null.
   */
  private PillarDbModel pillar;
  @BindView(R.id.icon) ImageView icon;
  @BindView(R.id.name) TextView name;

  public PillerSelectView(Context context, PillarDbModel pillarDbModel) {
    super(context);
    this.pillar = pillarDbModel;
    initView();
  }

  private void initView() {
    View rootView = LayoutInflater.from(getContext())
        .inflate(R.layout.tab_item_pillar, null);
    // The binding must happen before setPillarIcon and the name setup, which use the bound views.
    ButterKnife.bind(this, rootView);
    setPillarIcon(pillar);
    name.setText(pillar.getName());
    // A non-empty colour has to be a format Color.parseColor accepts, or it throws.
    if (AppUtils.isNotEmpty(pillar.getColor())) {
      name.setTextColor(Color.parseColor(pillar.getColor()));
    } else {
      name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_grey));
    }

    addView(rootView);
  }

  private void setPillarIcon(PillarDbModel pillarDbModel) {
    // Stays 0 for any code that matches none of the branches below.
    int resId = 0;
    // The code must not be null, because equals is called on it.
    if (pillarDbModel.getCode().equals("healing")) {
      resId = R.mipmap.ic_pillar_healing_small;
    } else if (pillarDbModel.getCode().equals("grounding")) {
      resId = R.mipmap.ic_pillar_grounding_small;
    } else if (pillarDbModel.getCode().equals("dynamic")) {
      resId = R.mipmap.ic_pillar_dynamic_small;
    } else if (pillarDbModel.getCode().equals("hot")) {
      resId = R.mipmap.ic_pillar_hot_small;
    } else if (pillarDbModel.getCode().equals("specialised")) {
      resId = R.mipmap.ic_pillar_specialised_small;
    } else if (pillarDbModel.getCode().equals("strength_and_conditioning")) {
      resId = R.mipmap.ic_category_strength_small;
    } else if (pillarDbModel.getCode().equals("dance")) {
      resId = R.mipmap.ic_category_dance_small;
    } else if (pillarDbModel.getCode().equals("high_energy")) {
      resId = R.mipmap.ic_category_energy_small;
    } else if (pillarDbModel.getCode().equals("mind_body")) {
      resId = R.mipmap.ic_category_mind_small;
    } else if (pillarDbModel.getCode().equals("cycling")) {
      resId = R.mipmap.ic_category_cycling_small;
    } else if (pillarDbModel.getCode().equals("hiit")) {
      resId = R.mipmap.ic_category_intensity_small;
    } else if (pillarDbModel.getCode().equals("fuze")) {
      resId = R.mipmap.ic_fuze_small;
    }
    icon.setImageResource(resId);
    if (AppUtils.isNotEmpty(pillarDbModel.getColor())) {
      icon.setColorFilter(Color.parseColor(pillarDbModel.getColor()));
    } else {
      icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_color_grey));
    }
  }

  public void refreshColors() {
    // Brings back the pillar icon after setSelected has shown a tick.
    setPillarIcon(pillar);
    if (AppUtils.isNotEmpty(pillar.getColor())) {
      name.setTextColor(Color.parseColor(pillar.getColor()));
    } else {
      name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_grey));
    }
  }

  public int getPillarId() {
    return pillar.getId();
  }

  @Override public boolean isSelected() {
    return selected;
  }

  /**
   * Using the same count for minimum and maximum gives every tab the same number of name lines.
   */
  public void setNameMaxMinLine(int count) {
    name.setMaxLines(count);
    name.setMinLines(count);
  }

  @Override public void setSelected(boolean selected) {
    // Only this field is updated; isSelected reads it.
    this.selected = selected;
    if (selected) {
      // While selected the icon is a tick, and otherwise an empty tick; refreshColors puts the
      // pillar icon back.
      icon.setImageResource(R.mipmap.ic_tick);
    } else {
      icon.setImageResource(R.mipmap.ic_no_tick);
    }
    if (AppUtils.isNotEmpty(pillar.getColor())) {
      icon.setColorFilter(Color.parseColor(pillar.getColor()));
      name.setTextColor(Color.parseColor(pillar.getColor()));
    } else {
      name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_grey));
      icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_color_grey));
    }
  }
}
