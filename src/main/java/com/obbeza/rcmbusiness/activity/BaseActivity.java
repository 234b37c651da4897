package com.obbeza.rcmbusiness.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What every screen extends.
 */
public class BaseActivity extends AppCompatActivity {
}
