package com.galneto.cleaner.home;

import com.talrobex.framework.base.BaseFrameActivity;

/**
 * The home page the splash hands over to.
 */
public class MainActivity extends BaseFrameActivity {
}
