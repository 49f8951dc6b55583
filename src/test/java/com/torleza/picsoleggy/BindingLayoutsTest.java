package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Binder;
import android.os.Parcel;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.ads_identifier.zzf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each binding class inflates its layout: a missing bound view or a wrong view class fails.
 * Project classes that replace a library's keep what the library calls.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Reads the compiled classes under target/classes, relative to the working directory; if
        // that directory is absent, listFiles gives null and the loop throws.
        File[] files = new File("target/classes/com/torleza/picsoleggy/databinding").listFiles();
        int count = 0;
        for (File f : files) {
            // Names with "$" are nested or anonymous classes, not bindings of their own.
            if (f.getName().contains("$")) continue;
            // A new activity's inflater each time, so that the nav host's <fragment> tag inflates too.
            org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            // The theme is set before setup, so it is in place when the activity is created and
            // views that need an AppCompat theme can inflate.
            controller.get().setTheme(R.style.AppTheme_NoActionBar);
            LayoutInflater inflater = controller.setup().get().getLayoutInflater();
            Class<?> c = Class.forName("com.torleza.picsoleggy.databinding." + f.getName().replace(".class", ""));
            ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // Only instance fields are bound views; static members are skipped.
            for (Field field : c.getFields())
                if (!Modifier.isStatic(field.getModifiers())) assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(binding));
            count++;
        }
        // The number of top-level binding classes: adding or removing a layout changes it.
        assertEquals(49, count);
    }

    /** The project's advertising id proxy replaces the library's: the library's stub builds it on the service's binder. */
    @Test
    public void advertisingIdProxyReadsTheIdFromItsBinder() throws Exception {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The exception header goes first, because a proxy reads it before the result.
                reply.writeNoException();
                // Only transaction code 1 answers the id, so the assertion holds only if getId
                // calls with that code.
                reply.writeString(code == 1 ? "ad-id-1" : null);
                return true;
            }
        };
        assertEquals("ad-id-1", zzf.zza(service).getId());
    }
}
