package com.example.activity;

/**
 * Title-bar base activity. It has the same API as BaseActivity3 (setTitle, setLeftIcon,
 * setRightText, getRighttext, setOnRightTextClick and the nested click interfaces), so it simply
 * extends it; BaseActivity.OnRightTextClick resolves to the inherited interface.
 */
public abstract class BaseActivity extends BaseActivity3 {
}
