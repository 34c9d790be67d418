package com.yandex.div2;

import android.net.Uri;

import com.yandex.div.json.expressions.Expression;

/**
 * Stand-in for DivKit's DivAction (com.yandex.div2): only the url the bundled library pieces read.
 */
public class DivAction {
    public Expression<Uri> url;
}
