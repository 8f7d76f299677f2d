package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served).
 * Video playback needs a media renderer and is not rebuilt: the player keeps its url, title and
 * play state, shows its thumb until started, and draws a title bar with back button, a start
 * button and a fullscreen button over the layout that getLayoutId() names. Fullscreen puts a copy
 * of the player over the activity's content, hiding the status bar when asked (the action bar is
 * never hidden, and there is no lock button). In fullscreen a drag picks its gesture through
 * touchSurfaceMoveFullLogic and changes volume or brightness (seeking needs the renderer).
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    protected final boolean mIfCurrentIsFullscreen;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;

    private boolean mPlaying;
    private FrameLayout mThumbImageViewLayout;
    private View mThumbImageView;
    private FrameLayout mControls;
    private TextView mTitleTextView;
    private ImageView mBackButton;
    private ImageView mStartButton;
    private ImageView mFullscreenButton;

    /** On a small player: its fullscreen copy. On the copy: the small player and what it hid. */
    private StandardGSYVideoPlayer mFullPlayer;
    private StandardGSYVideoPlayer mSmallPlayer;
    private boolean mHidStatusBar;

    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;
    private int mDownVolume;
    private float mDownBrightness;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        this(context, false);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIfCurrentIsFullscreen = false;
        init(context);
    }

    /** Layout inflated into the player under its controls; 0 means none. */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mControls = new FrameLayout(context);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = button(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mControls.addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mStartButton = button(android.R.drawable.ic_media_play);
        mControls.addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFullscreenButton = button(android.R.drawable.ic_menu_zoom);
        mControls.addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        addView(mControls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mStartButton.setOnClickListener(v -> {
            if (mPlaying) {
                onVideoPause();
            } else if (!TextUtils.isEmpty(mUrl)) {
                setPlaying(true);
                GSYVideoManager.setCurrent(this);
            }
        });
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                clearFullscreen();
            } else {
                startWindowFullscreen(getContext(), false, false);
            }
        });
        if (mIfCurrentIsFullscreen) {
            mBackButton.setOnClickListener(v -> clearFullscreen());
        }    }

    private ImageView button(int icon) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The app only turns the lock button off, and the stand-in has none, so this does nothing. */
    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        setPlaying(false);
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Used by GSYVideoManager. */
    public void onVideoPause() {
        setPlaying(false);
    }

    /** Used by GSYVideoManager. */
    public void onVideoResume() {
        setPlaying(true);
    }

    /** Used by GSYVideoManager: stops and leaves fullscreen. */
    public void release() {
        if (mFullPlayer != null) {
            mFullPlayer.release();
        }
        setPlaying(false);
        if (mSmallPlayer != null) {
            clearFullscreen();
        }
    }

    private void setPlaying(boolean playing) {
        mPlaying = playing;
        mStartButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mThumbImageViewLayout.setVisibility(playing ? INVISIBLE : VISIBLE);
    }

    /**
     * Puts a copy of this player (made through the subclass's (Context, Boolean) constructor) over
     * the activity's content, hiding the status bar when asked. The app never asks to hide the
     * action bar, so actionBar is not used.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (activity == null || mFullPlayer != null) {
            return mFullPlayer;
        }
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        full.mSmallPlayer = this;
        full.setUp(mUrl, mCache, mTitle);
        if (mThumbImageView != null) {
            mThumbImageViewLayout.removeView(mThumbImageView);
            full.setThumbImageView(mThumbImageView);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            full.mHidStatusBar = true;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mPlaying) {
            setPlaying(false);
            full.setPlaying(true);
            GSYVideoManager.setCurrent(full);
        }
        mFullPlayer = full;
        return full;
    }

    private void clearFullscreen() {
        StandardGSYVideoPlayer small = mSmallPlayer;
        if (small == null) {
            return;
        }
        mSmallPlayer = null;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Activity activity = findActivity(getContext());
        if (activity != null && mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mThumbImageView != null) {
            mThumbImageViewLayout.removeView(mThumbImageView);
            small.setThumbImageView(mThumbImageView);
        }
        small.mFullPlayer = null;
        if (mPlaying) {
            small.setPlaying(true);
            GSYVideoManager.setCurrent(small);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Picks the gesture of a fullscreen drag: a mostly horizontal one seeks, a vertical one changes
     * brightness on the left half and volume on the right half.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else if (mDownX < getWidth() / 2f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
        }
    }

    /** A tap shows or hides the controls; in fullscreen a drag runs the gesture picked above. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        Activity activity = findActivity(getContext());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                mDownVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                mDownBrightness = activity == null ? -1 : activity.getWindow().getAttributes().screenBrightness;
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mDownX;
                float deltaY = event.getY() - mDownY;
                if (!mMoved && (Math.abs(deltaX) > mTouchSlop || Math.abs(deltaY) > mTouchSlop)) {
                    mMoved = true;
                    if (mIfCurrentIsFullscreen) {
                        touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                    }
                }
                float share = getHeight() == 0 ? 0 : -deltaY / getHeight();
                if (mChangeVolume) {
                    int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = Math.max(0, Math.min(max, mDownVolume + Math.round(share * 3 * max)));
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                } else if (mBrightness && activity != null) {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    float start = mDownBrightness < 0 ? 0.5f : mDownBrightness;
                    attributes.screenBrightness = Math.max(0.01f, Math.min(1f, start + share));
                    activity.getWindow().setAttributes(attributes);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    mControls.setVisibility(mControls.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
