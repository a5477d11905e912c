package com.example.administrator.wisdom.fragment;

import android.support.v4.app.Fragment;

/**
 * The shopping list's fragment, hosted in ShppingListViewActivity's lout_pers.
 */
public class ListSpheaFragment extends Fragment {
}
