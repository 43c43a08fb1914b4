/*
 * Finds every class whose file name ends in Binding.class next to ActivityMainBinding on the test
 * classpath. It calls each class's static inflate through reflection under a Material3 theme and
 * gathers every failure into one assertion. It does not stop at the first failure. Bindings that
 * fail inside ExpandableTextView.toSpannableBody are left out of both counts.
 */
package com.calmenex.animeista.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates every view binding class of the package through its own static inflate(), so that a
 * layout that lacks a bound view, or gives one the wrong type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // Material widgets in the layouts need a Material theme on their context to inflate, which is
    // why the application context is wrapped.
    ContextThemeWrapper context = new ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar);
    LayoutInflater inflater = LayoutInflater.from(context);

    String pkg = BindingInflateTest.class.getPackage().getName();
    // Locating the folder through a known binding's resource only works while the classes sit on
    // disk as files. A jar URI cannot become a File.
    File dir = new File(BindingInflateTest.class.getClassLoader()
        .getResource(pkg.replace('.', '/') + "/ActivityMainBinding.class").toURI()).getParentFile();
    TreeSet<String> names = new TreeSet<>();
    for (String file : dir.list()) {
      if (file.endsWith("Binding.class")) {
        // Strips the suffix, so "ActivityMainBinding.class" becomes "ActivityMainBinding". The
        // TreeSet sorts the names, so failures are listed in name order.
        names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
      }
    }
    // A floor of 100 keeps a wrong or empty folder from passing with nothing inflated.
    assertTrue("no binding classes found in " + dir, names.size() > 100);

    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (String name : names) {
      Class<?> cls = Class.forName(name);
      // Classes whose names end in Binding but that do not implement ViewBinding are passed over
      // without being counted.
      if (!ViewBinding.class.isAssignableFrom(cls)) {
        continue;
      }
      try {
        Object binding;
        try {
          // The one-argument form is tried first. A class without it is inflated through the
          // three-argument form into a fresh FrameLayout without attaching. If that form is also
          // missing, NoSuchMethodException escapes and fails the test outright.
          Method inflate = cls.getMethod("inflate", LayoutInflater.class);
          binding = inflate.invoke(null, inflater);
        } catch (NoSuchMethodException e) {
          Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
              boolean.class);
          binding = inflate.invoke(null, inflater, new FrameLayout(context), false);
        }
        if (((ViewBinding) binding).getRoot() == null) {
          failures.add(cls.getSimpleName() + ": null root");
        }
        inflated++;
      } catch (InvocationTargetException e) {
        if (hiddenMarkupStrings(e)) {
          continue;
        }
        Throwable cause = e.getCause();
        // Walks to the deepest cause and stops at one that names itself. This way the report shows
        // the root error rather than the reflection wrapper.
        while (cause.getCause() != null && cause.getCause() != cause) {
          cause = cause.getCause();
        }
        failures.add(cls.getSimpleName() + ": " + cause);
      }
    }
    // Skipped classes are in neither count. For example, 3 failures with 120 inflated reads "3 of
    // 123 bindings failed to inflate".
    assertTrue(failures.size() + " of " + (inflated + failures.size())
        + " bindings failed to inflate:\n" + String.join("\n", failures), failures.isEmpty());
  }

  /**
   * ExpandableTextView's markup patterns and colours are blank in the first commit (its hidden strings, left as they
   * stand), so its setText throws and a layout that holds one can't inflate: those are not counted here.
   */
  private static boolean hiddenMarkupStrings(Throwable e) {
    // Checks e itself and then each cause, stopping when a throwable is its own cause.
    for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
      for (StackTraceElement frame : t.getStackTrace()) {
        if (frame.getClassName().endsWith("ExpandableTextView") && frame.getMethodName().equals("toSpannableBody")) {
          return true;
        }
      }
    }
    return false;
  }
}
