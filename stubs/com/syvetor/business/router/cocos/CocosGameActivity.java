// Stand-in for the Cocos game module's game page (the engine and its GL view are not rebuilt): hosts a
// CocosBaseFragment whose view is a GLSurfaceView with a renderer that only clears, binds the app's
// Cocos bridge to it while it lives, and hands back presses to it. Route: /cocos/CocosGameActivity.
package com.syvetor.business.router.cocos;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.business.cocos.bridge.CocosBridgeHandle;
import com.syvetor.business.cocos.bridge_interface.CocosInterfaceImpl;
import com.syvetor.business.fragment.CocosBaseFragment;
import com.syvetor.business.view.FeedAdContainerView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CocosGameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), new GamePage()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        GamePage page = (GamePage) getSupportFragmentManager().getFragments().get(0);
        if (!page.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public static class GamePage extends CocosBaseFragment {
        private GLSurfaceView glView;
        private FeedAdContainerView feedAdContainer;
        private CocosInterfaceImpl cocosInterface;

        @Override
        protected int layoutResID() {
            return 0;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout view = new FrameLayout(requireContext());
            glView = new GLSurfaceView(requireContext());
            glView.setEGLContextClientVersion(2);
            glView.setRenderer(new GLSurfaceView.Renderer() {
                @Override
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                }

                @Override
                public void onSurfaceChanged(GL10 gl, int width, int height) {
                    GLES20.glViewport(0, 0, width, height);
                }

                @Override
                public void onDrawFrame(GL10 gl) {
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                }
            });
            feedAdContainer = new FeedAdContainerView(requireContext());
            view.addView(glView);
            view.addView(feedAdContainer);
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            cocosInterface = new CocosInterfaceImpl(this);
            CocosBridgeHandle.bindBridge(cocosInterface, glView);
        }

        @Override
        public void onResume() {
            super.onResume();
            glView.onResume();
        }

        @Override
        public void onPause() {
            glView.onPause();
            super.onPause();
        }

        @Override
        public void onDestroyView() {
            CocosBridgeHandle.recycle();
            cocosInterface.destroy();
            super.onDestroyView();
        }

        @Override
        public FeedAdContainerView getFeedAdContainer() {
            return feedAdContainer;
        }

        @Override
        public void runOnGLThread(Runnable runnable) {
            glView.queueEvent(runnable);
        }
    }
}
