/*
 * Binds the three view fields of SouSuoActivity to views found by id in source, and clears them
 * again. inject calls findRequiredView, whose last argument names the field in the error raised
 * when an id is missing, then casts each view to its field's type. reset sets the same three
 * fields back to null.
 */
package com.example.administrator.wisdom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.wisdom.R;
import com.example.administrator.wisdom.utils.ExpandableListViewForScrollView;

public class SouSuoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.example.administrator.wisdom.activity.SouSuoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_gg, "field 'textViewGg'");
    target.textViewGg = (EditText) view;
    view = finder.findRequiredView(source, R.id.text_quxiao, "field 'textQuxiao'");
    target.textQuxiao = (TextView) view;
    view = finder.findRequiredView(source, R.id.listview_xe, "field 'listviewXe'");
    target.listviewXe = (ExpandableListViewForScrollView) view;
  }

  public static void reset(com.example.administrator.wisdom.activity.SouSuoActivity target) {
    target.textViewGg = null;
    target.textQuxiao = null;
    target.listviewXe = null;
  }
}
