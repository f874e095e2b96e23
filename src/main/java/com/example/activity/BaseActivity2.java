package com.example.activity;

/**
 * Title-bar base activity with the same API as BaseActivity3 (title, left/right icon, right text
 * and their click interfaces), so it simply extends it. BaseActivity2.OnRightTextClick and
 * BaseActivity2.OnRightIconClick resolve to the inherited nested interfaces.
 */
public abstract class BaseActivity2 extends BaseActivity3 {
}
