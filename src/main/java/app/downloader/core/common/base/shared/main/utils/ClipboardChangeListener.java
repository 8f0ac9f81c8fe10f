package app.downloader.core.common.base.shared.main.utils;

import android.content.ClipboardManager;

/** Told each time the primary clip changes. */
public interface ClipboardChangeListener extends ClipboardManager.OnPrimaryClipChangedListener {
}
