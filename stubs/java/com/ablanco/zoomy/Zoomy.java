// Stand-in for the Zoomy image-zoom library (not served here): a double tap on the target view zooms it 2x and back.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class Zoomy {
    private Zoomy() {
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private boolean immersive = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder enableImmersiveMode(boolean enable) {
            immersive = enable;
            return this;
        }

        /**
         * Here a double tap toggles the target between 1x and 2x scale in place; the Zoomy library
         * zooms by pinching instead.
         */
        public void register() {
            View view = target;
            GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    float scale = view.getScaleX() > 1f ? 1f : 2f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    if (immersive)
                        activity.getWindow().getDecorView().setSystemUiVisibility(scale > 1f ? View.SYSTEM_UI_FLAG_FULLSCREEN : 0);
                    return true;
                }
            });
            view.setOnTouchListener((v, e) -> detector.onTouchEvent(e));
        }
    }
}
