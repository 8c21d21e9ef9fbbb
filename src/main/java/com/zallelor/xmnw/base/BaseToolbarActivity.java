/*
 * Builds each screen around a toolbar produced by ToolbarHelper. setContentView inflates the
 * layout and takes the wrapped view and toolbar from the helper. It then runs the
 * onCreateCustomToolBar hook, installs the toolbar as the support action bar, and wires the back
 * area, right text and right image, before handing the title view to setToolBarTitle. The back
 * area and the home menu item both finish the activity. All right-side clicks go to one stored
 * RightMenuListener, so the listener from the latest setRightMenuListener call wins.
 * setRightMenuListener and setTitle rely on fields set in setContentView, so they must come after
 * it.
 */
package com.zallelor.xmnw.base;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelor.xmnw.R;

/**
 * toolbar的BaseActivity
 */

public abstract class BaseToolbarActivity extends BaseActivity {

    protected Toolbar mToolbar;
    /**
     * Created anew on every setContentView(int) call and kept only so its toolbar and content view
     * can be read.
     */
    private ToolbarHelper mToolbarHelper;

    private TextView tvTitle;
    /**
     * Shared by the text and image click handlers and read at click time, so replacing it later
     * takes effect without rewiring the views.
     */
    private RightMenuListener listener;


    /**
     * 设置右侧文字
     *
     * @param text 文字
     */
    protected void setRightMenuListener(String text, RightMenuListener listener) {
        // Shows only the text view; the right image keeps whatever visibility it already had.
        this.listener = listener;
        TextView tvOpt = mToolbar.findViewById(R.id.tv_opt);
        tvOpt.setVisibility(View.VISIBLE);
        tvOpt.setText(text);
    }

    /**
     * 设置右侧图片
     *
     * @param drawable 图片
     */
    protected void setRightMenuListener(Drawable drawable, RightMenuListener listener) {
        this.listener = listener;
        TextView tvOpt = mToolbar.findViewById(R.id.tv_opt);
        // Hides the text so only the image shows.
        tvOpt.setVisibility(View.GONE);
        ImageView ivRight = mToolbar.findViewById(R.id.iv_right);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(drawable);
        // Replaces the click handler set in setContentView with one that behaves the same way.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightMenuClicked();
                }
            }
        });
    }

    @Override

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.mToolbarHelper = new ToolbarHelper(this, layoutResID);
        this.mToolbar = this.mToolbarHelper.getToolbar();
        // Calls the View overload, not this int overload, so there is no recursion.
        setContentView(this.mToolbarHelper.getContentView());
        this.mToolbar.setContentInsetsRelative(0, 0);
        // Subclasses customise the toolbar here, before it becomes the action bar.
        onCreateCustomToolBar(this.mToolbar);
        setSupportActionBar(this.mToolbar);
        RelativeLayout relativeLayout = this.mToolbar.findViewById(R.id.view_back);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView tvOpt = this.mToolbar.findViewById(R.id.tv_opt);
        tvOpt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRightMenuClicked();
                }
            }
        });
        ImageView ivRight = this.mToolbar.findViewById(R.id.iv_right);
        ivRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRightMenuClicked();
                }
            }
        });

        tvTitle = this.mToolbar.findViewById(R.id.tv_title);
        // Runs last, after every toolbar view has been found and wired.
        setToolBarTitle(tvTitle);
    }

    /**
     * 设置Toolbar标题
     */

    protected abstract void setToolBarTitle(TextView tvToolBarTitle);

    protected void setTitle(String title) {
        // Throws if called before setContentView, because tvTitle is still null then.
        tvTitle.setText(title);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up or home item closes the screen, just like the back area.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty by default, so overriding it is optional.
     */
    public void onCreateCustomToolBar(Toolbar toolbar) {

    }

    public interface RightMenuListener {
        void onRightMenuClicked();
    }

}
