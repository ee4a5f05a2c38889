package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.List;

public class ViewUtils
    {
    /**
     * Shared buffers overwritten by getDpSize and isLandscape. Values are copied out before
     * returning.
     */
    public static final DisplayMetrics metrics = new DisplayMetrics();
    public static final Point screenSize = new Point();

    /**
     * Appends to childList and returns it. The walk is depth-first with each parent before its
     * children, and a matching ViewGroup is both added and searched when bRecursive.
     */
    public static <T> List<T> collectChildren(final List<T> childList,
                                              final ViewGroup parent,
                                              final boolean bRecursive,
                                              final Class<T> c)
      {
      final int n = parent.getChildCount();
      for (int i = 0; i < n; i++)
        {
        final View child = parent.getChildAt(i);
        if (c.isInstance(child))
          {
          //noinspection unchecked
          childList.add((T) child);
          }  // if (c.isInstance(child))
        if (bRecursive && (child instanceof ViewGroup))
          {
          collectChildren(childList,(ViewGroup) child,bRecursive,c);
          }  // if (bRecursive && (child instanceof ViewGroup))
        }  // for (int i = 0; i < n; i++)
      return (childList);
      }  // public static List<T> collectChildren(final List<T> childList, final ViewGroup parent, final boolean bRecursive, final Class<T> c)


    public static Point getScreenSize(final Activity activity)
      {
      // A null activity gives (0,0).
      final Point size = new Point();
      if (activity != null)
        {
        final WindowManager wm = activity.getWindowManager();
        wm.getDefaultDisplay().getSize(size);
        }  // if (activity != null)
      return (size);
      }  // public static Point getScreenSize(final Activity activity)


    public static Point getDpSize(final Activity activity)
      {
      final Point size = new Point();
      if (activity != null)
        {
        final Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        // Pixels are divided by density and truncated: 1080 px at density 2.625 gives 411 dp.
        size.x = (int) (metrics.widthPixels / metrics.density);
        size.y = (int) (metrics.heightPixels / metrics.density);
        }  // if (activity != null)
      return (size);
      }  // public static Point getDpSize(final Activity activity)


    public static void showToast(final Context context, final String message)
      {
      if (context != null)
        {
        // The application context keeps the toast from holding on to an activity.
        Toast.makeText(context.getApplicationContext(),message,Toast.LENGTH_SHORT).show();
        }  // if (context != null)
      }  // public static void showToast(final Context context, final String message)


    public static void showToastRes(final Context context, final int stringId, final int duration)
      {
      if (context != null)
        {
        final String message = context.getString(stringId);
        final Toast toast = Toast.makeText(context.getApplicationContext(),message,duration);
        // Moves the toast to the top center while keeping its default vertical offset.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,toast.getYOffset());
        toast.show();
        }  // if (context != null)
      }  // public static void showToastRes(final Context context, final int stringId, final int duration)


    public static boolean isLandscape(final Activity activity)
      {
      final boolean bLandscape;
      if (activity != null)
        {
        final WindowManager wm = activity.getWindowManager();
        final Display defaultDisplay = wm.getDefaultDisplay();
        if (defaultDisplay != null)
          {
          defaultDisplay.getSize(screenSize);
          // A square screen counts as portrait.
          bLandscape = (screenSize.x > screenSize.y);
          }  // if (defaultDisplay != null)
        else
          {
          bLandscape = false;
          }  // else [!(defaultDisplay != null)]
        }  // if (activity != null)
      else
        {
        bLandscape = false;
        }  // else [!(activity != null)]

      return (bLandscape);
      }  // public static boolean isLandscape(final Activity activity)

    } // class ViewUtils
