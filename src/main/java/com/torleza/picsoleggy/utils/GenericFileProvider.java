/*
 * Declares an empty FileProvider subclass, inheriting its content-URI file sharing unchanged.
 */
package com.torleza.picsoleggy.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
