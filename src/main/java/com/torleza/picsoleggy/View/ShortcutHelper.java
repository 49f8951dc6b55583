/*
 * Static wrappers around ShortcutInfo.Builder, ShortcutManager and EditorInfo. Each builder helper
 * returns the builder it was given, so calls can be nested as createShorcut does.
 */
package com.torleza.picsoleggy.View;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public abstract class ShortcutHelper {

    public static ShortcutInfo.Builder newShortcutBuilder(Context context) {
        // The fixed id shortcut1 is the one removeShorcuts disables, so the two must match.
        return new ShortcutInfo.Builder(context, "shortcut1");
    }

    public static ShortcutInfo.Builder setShortLabelHome(ShortcutInfo.Builder builder) {
        return builder.setShortLabel("Home");
    }

    public static ShortcutInfo.Builder setDisabledLoginMessage(ShortcutInfo.Builder builder) {
        return builder.setDisabledMessage("Login to open");
    }

    public static ShortcutInfo.Builder setLongLabelHome(ShortcutInfo.Builder builder) {
        return builder.setLongLabel("Home");
    }

    /**
     * Replaces the whole set of dynamic shortcuts.
     */
    public static void setDynamicShortcuts(ShortcutManager shortcutManager, List<ShortcutInfo> list) {
        shortcutManager.setDynamicShortcuts(list);
    }

    /**
     * Appends to the existing dynamic shortcuts instead of replacing them.
     */
    public static void addDynamicShortcuts(ShortcutManager shortcutManager, List<ShortcutInfo> list) {
        shortcutManager.addDynamicShortcuts(list);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

}
