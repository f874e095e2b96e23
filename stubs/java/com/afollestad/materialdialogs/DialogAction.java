/* Stand-in for material-dialogs 0.9 DialogAction: written from this app's calls; the button pressed. */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
