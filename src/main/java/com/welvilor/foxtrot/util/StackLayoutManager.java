package com.welvilor.foxtrot.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stacks cards, but only the BOTTOM direction repositions views; other directions return the delta
 * without layout. All positions derive from scrollOffset: index = scrollOffset / itemSpacing, and
 * the remainder is the progress into the next item.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Only RIGHT negates; every other direction multiplies deltas by 1.
     */
    public enum Direction {
        LEFT(1),
        RIGHT(-1),
        //scroll vertical
        TOP(1),
        //scroll vertical
        BOTTOM(1);

        int multiplier;

        Direction(int i) {
            this.multiplier = i;
        }
    }

    /**
     * the padding of each item.
     */
    private int itemPadding = 60;
    /**
     * the base duration used for snap animations.
     */
    private int flingThreshold = 300;
    /**
     * The number of Offset layer which you want to display below.
     */
    private int visibleCount = 4;
    /**
     * The position of which item will be displayed at the initial stage.
     */
    private int initialPosition = visibleCount;
    /**
     * The scaling ratio of items to recycler view.
     */
    private float scaleFactor = 0.8f;
    /**
     * Read by computeItemScale as the scale lost per layer behind the current item; getItemAlpha
     * does not use it.
     */
    private float alphaFactor = 0.4f;
    /**
     * The scaling ratio applied to scroll deltas.
     */
    private float flingFactor = 1.0f;
    /**
     * Initial offset.
     * we use it when set initial position > 0
     */
    private int initialOffset;
    /**
     * scroll offset
     */
    private int scrollOffset;
    private int minFlingVelocity;
    /**
     * estimate the velocity of every moving action
     */
    private VelocityTracker velocityTracker = VelocityTracker.obtain();
    /**
     * itemSpacing is zero until Y0 measures an item, and many methods here divide by it.
     */
    private int itemWidth;
    private int itemSpacing;
    private Direction direction = Direction.LEFT;
    /**
     * tag recyclerview is initialized
     */
    private boolean initialized;
    /**
     * -1 means no pending position; getInitialScroll consumes it and resets it.
     */
    private int pendingPosition = -1;
    /**
     * Record the position which item be located in the finally.
     */
    private int targetPosition = 0;
    /**
     * Record the action pointer.
     */
    private int activePointerId;
    /**
     * Used to call {@link RecyclerView#setScrollState(int)} to
     * reset the scroll state of {@link RecyclerView} to idle.
     */
    private Method setScrollStateMethod;
    private RecyclerView recyclerView;
    /**
     * Kept so that a new touch-down can cancel a snap that is still running.
     */
    private ObjectAnimator animator;

    /**
     * animate int value which used to calculate the scrolling distance
     * of each animation time.
     */
    private int animateValue;
    /**
     * The last animateValue already applied. It is reset to 0 on end or cancel so the next
     * animation starts from 0.
     */
    private int animationStartOffset;
    /**
     * Captured in Y0 because setAnimateValue and Z0 receive no recycler of their own.
     */
    private RecyclerView.Recycler recycler;
    /**
     * Deal with touch down and touch up events.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Every event is added, so the velocity read at ACTION_UP covers the whole gesture.
            velocityTracker.addMovement(event);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Touch-down stops a running snap so the finger takes over from the current
                // offset.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                activePointerId = event.getPointerId(0);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (view.isPressed()) {
                    view.performClick();
                }

                // Units are pixels per second, capped at 14000.
                velocityTracker.computeCurrentVelocity(1000, 14000);
                float xVelocity = velocityTracker
                        .getXVelocity(activePointerId);
                float yVelocity = velocityTracker
                        .getYVelocity(activePointerId);
                if (itemSpacing == 0) {
                    return false;
                }
                // the overflow of the previous item
                int overscroll = scrollOffset % itemSpacing;

                // A fast release or an exactly aligned offset is left alone; the event is never
                // consumed here.
                if (Math.abs(xVelocity) >= minFlingVelocity
                        || Math.abs(yVelocity) >= minFlingVelocity
                        || overscroll == 0) {
                    return false;
                }

                // distance to the nearest item boundary
                int distance = overscroll >= itemSpacing / 2
                        ? itemSpacing - overscroll : -overscroll;
                int duration = (int) (Math.abs((distance + 0.0f) / itemSpacing) * flingThreshold);
                targetPosition = (scrollOffset + distance) / itemSpacing;
                startSnapAnimation(duration, distance);
            }
            return false;
        }
    };

    /**
     * Deal with fling action.
     * After the fling action happened, the item will settle
     * on one of the given position with proper animation.
     */
    private RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        // Snaps one item forward when the dominant velocity agrees with direction.multiplier,
        // otherwise back to the current item's start. E.g. spacing 316, offset 700: remainder 68,
        // so it goes forward +248 to target 3, or back -68 to target 2.
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if (itemSpacing == 0) {
                setScrollStateIdle();
                return true;
            }
            // the overflow of the previous item
            int overscroll = scrollOffset % itemSpacing;
            int distance = itemSpacing - overscroll;

            velocityX = pickLargerDelta(velocityX, velocityY);

            if (velocityX * direction.multiplier > 0) {
                targetPosition = scrollOffset / itemSpacing + 1;
            } else {
                targetPosition = scrollOffset / itemSpacing;
                // if scrolling to pre item we make the distance negative
                distance = -overscroll;
            }

            // we reckon duration by distance and fling velocity.
            int duration = computeSnapDuration(Math.abs(distance),
                    Math.abs(velocityX));

            startSnapAnimation(duration, distance);
            setScrollStateIdle();
            return true;
        }
    };

    /**
     * Returns whichever argument has the larger magnitude; a tie returns dy.
     */
    private int pickLargerDelta(int dx, int dy) {
        return Math.abs(dx) > Math.abs(dy) ? dx : dy;
    }

    private StackLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    /**
     * Sets up the BOTTOM stack. screenHeight is read from the display only here.
     */
    public StackLayoutManager(Activity activity) {
        this();

        alphaFactor = 0.17f;
        visibleCount = 3;
        initialPosition = 0;
        itemPadding = 16;
        flingFactor = 0.1f;
        direction = Direction.BOTTOM;
        scaleFactor = 0.99f;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
    }

    private int screenHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter,
                   RecyclerView.Adapter newAdapter) {
        // A new adapter restarts at offset 0, and Z0 applies initialOffset again.
        initialized = false;
        scrollOffset = 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
        // These replace any touch or fling listener already set on the RecyclerView.
        view.setOnTouchListener(touchListener);
        view.setOnFlingListener(flingListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler,
                   RecyclerView.State state) {
        // With a non-positive getItemCount(), nothing is laid out and every field keeps its old value.
        if (getItemCount() <= 0) {
            return;
        }
        this.recycler = recycler;

        detachAndScrapAttachedViews(recycler);

        // Only position 0 is measured; its size is assumed for every item.
        View view = recycler.getViewForPosition(0);
        addView(view);
        measureChildWithMargins(view, 0, 0);

        itemWidth = view.getMeasuredWidth();
        int itemHeigh = view.getMeasuredHeight();
        // canScrollHorizontally() always returns false here, so spacing uses the height. E.g. height 300 plus padding
        // 16 gives 316.
        itemSpacing = (canScrollHorizontally() ? itemWidth
                : itemHeigh) + itemPadding;
        // initialization
        initialOffset = getInitialScroll();
        minFlingVelocity = ViewConfiguration.get(view.getContext())
                .getScaledMinimumFlingVelocity();
        // A zero delta lays out the current window without moving it.
        scrollItems(recycler, 0);

    }

    /**
     * pendingPosition takes precedence over initialPosition, and only RIGHT negates the result.
     * E.g. position 2 with spacing 316 gives 632.
     */
    private int getInitialScroll() {
        int scroll = initialPosition * itemSpacing;

        if (pendingPosition != -1) {
            scroll = pendingPosition * itemSpacing;
            pendingPosition = -1;
        }

        if (direction == Direction.LEFT) {
            return scroll;

        } else if (direction == Direction.RIGHT) {
            return -scroll;
        } else {
            return scroll;
        }

    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (getItemCount() <= 0) {
            return;
        }

        // The initial offset is applied once, after Y0 has set recycler and itemSpacing.
        if (!initialized) {
            // fling=false, so flingFactor does not shrink the initial jump.
            scrollBy(recycler, initialOffset, false);
            initialized = true;
        }
    }

    /**
     * Returns 0 once the offset passes the last item. A targetPosition equal to getItemCount() is clamped to
     * the last index. targetPosition changes only on fling.
     */
    public int getCurrentPosition() {
        if (scrollOffset / itemSpacing > getItemCount() - 1) {
            return 0;
        }
        return targetPosition == getItemCount() ? getItemCount() - 1
                : targetPosition;
    }

    /**
     * Both axes route through scrollItems, so user scrolls are scaled by flingFactor.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
                  RecyclerView.State state) {
        return scrollItems(recycler, dx);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                  RecyclerView.State state) {
        return scrollItems(recycler, dy);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return direction == Direction.TOP
                || direction == Direction.BOTTOM;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * Moves back by whole items only, so the remainder inside the current item stays. E.g. offset
     * 950, spacing 316: distance -948, ending at 2. Always returns 0.
     */
    public int snapToNext() {
        int distance = (0 - scrollOffset / itemSpacing) * itemSpacing;
        int duration = computeSnapDuration(Math.abs(distance), 0);
        startSnapAnimation(duration, distance);
        return 0;
    }

    @Override
    public void scrollToPosition(int position) {
        // Positions past getItemCount() - 1 are ignored.
        if (position > getItemCount() - 1) {
            return;
        }
        targetPosition = position;
        if (itemSpacing == 0) {
            pendingPosition = position;
            return;
        }

        // Measured from the current item's start, so the remainder is kept. E.g. position 5,
        // offset 700, spacing 316: 3 × 316 = 948.
        int distance = itemSpacing * (position - scrollOffset
                / itemSpacing);
        int duration = computeSnapDuration(Math.abs(distance), 0);
        startSnapAnimation(duration, distance);
    }

    /**
     * The animator sets the "animateValue" property from 0 to distance by name, so setAnimateValue
     * must keep its name.
     */
    private void startSnapAnimation(int duration, int distance) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofInt(this, "animateValue", new int[]{
                0, distance});
        animator.setDuration(duration);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animationStartOffset = 0;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationStartOffset = 0;
            }
        });
    }

    /**
     * Duration is (0.5·distance/itemSpacing + 0.5·minFlingVelocity/velocity)·flingThreshold, and
     * the velocity term is dropped at 0. E.g. distance 158 with spacing 316 and no velocity gives
     * 75 ms.
     */
    private int computeSnapDuration(int distance, float velocity) {
        // rebound animation velocity.
        float reboundVelocity = 0.5f;
        return (int) ((reboundVelocity * distance / itemSpacing + (velocity > 0 ? reboundVelocity
                * minFlingVelocity / velocity
                : 0)) * flingThreshold);
    }

    @Keep
    public void setAnimateValue(int animateValue) {
        this.animateValue = animateValue;
        // Only the change since the previous frame is scrolled, so frames do not add up twice.
        int dy = animateValue - animationStartOffset;
        scrollBy(recycler, dy * direction.multiplier, false);
        animationStartOffset = animateValue;
    }


    /**
     * User scrolls pass fling=true; animation steps call scrollBy with false and skip flingFactor.
     */
    private int scrollItems(RecyclerView.Recycler recycler, int delta) {
        return scrollBy(recycler, delta, true);
    }

    /**
     * Applies the direction and fling factor to the delta and lays out
     * the items when stacking from the bottom.
     */
    private int scrollBy(RecyclerView.Recycler recycler, int delta,
                         boolean fling) {
        // The compound assignment truncates to int: delta 25 with factor 0.1 gives 2, and deltas
        // under 10 give 0.
        int distance = delta * direction.multiplier;
        if (fling) {
            distance *= flingFactor;
        }

        // Only BOTTOM lays out and reports the consumed distance.
        if (direction == Direction.BOTTOM) {
            return layoutItems(recycler, distance);
        }
        return delta;
    }

    /**
     * Layout views and remove views which are off screen.
     *
     * @param distance the vertical distance
     * @return the consumed vertical distance
     */
    private int layoutItems(RecyclerView.Recycler recycler, int distance) {

        // A move below 0 or past the last item's start is refused whole and reports 0, with no
        // partial clamp to the edge.
        if (!((scrollOffset + distance >= 0)
                && !((scrollOffset + distance + 0.0f) / itemSpacing > getItemCount() - 1))) {
            return 0;
        }

        detachAndScrapAttachedViews(recycler);

        scrollOffset += distance
                * direction.multiplier;

        for (int i = 0, len = getChildCount(); i < len; i++) {
            View view = getChildAt(i);
            // Bounds are tested against where the child will be after moving by distance.
            if (isOutOfBounds(view, distance)) {
                removeAndRecycleView(view, recycler);
            }
        }

        int currentPosition = scrollOffset / itemSpacing;

        // decide which item should be displayed
        int beginPosition = Math.max(currentPosition - visibleCount, 0);
        int endPosition = currentPosition
                + (getHeight() - (getItemTop(currentPosition) + itemSpacing))
                / itemSpacing + 2;
        if (endPosition >= getItemCount()) {
            endPosition = getItemCount() - 1;
        }

        // Centres every item horizontally using the width measured in Y0.
        int lastWidth = getWidth() / 2 - itemWidth / 2;
        // layout items
        for (int i = beginPosition; i <= endPosition; i++) {
            View view = recycler.getViewForPosition(i);

            // get the scale value of item
            float scale = getItemScale(i);
            float alpha = getItemAlpha(i);

            addView(view);
            measureChildWithMargins(view, 0, 0);

            // The top is raised by half the height lost to scaling, plus the band of stacked
            // padding.
            layoutDecoratedWithMargins(view, lastWidth,
                    (int) (getItemTop(i) - (1 - scale) * view.getMeasuredHeight() / 2) - itemPadding * visibleCount,
                    view.getMeasuredWidth() + lastWidth,
                    (view.getMeasuredHeight() + screenHeight * 2) + itemPadding * visibleCount);

            //set scaling and transformation for every item
            view.setAlpha(alpha);
            view.setScaleY(scale);
            view.setScaleX(scale);
        }

        return distance;
    }

    /**
     * E.g. offset 700, spacing 316: index 2, pixel offset 68, ratio ≈ 0.215.
     */
    private int getItemTop(int position) {
        int currentIndex = scrollOffset / itemSpacing;
        int offset = scrollOffset % itemSpacing;
        float ratio = ((0.0f + scrollOffset) / itemSpacing)
                - currentIndex;
        switch (direction) {
            case RIGHT:
                return getRightItemLeft(position, currentIndex,
                        offset, ratio);
            default:
                return getStackedItemTop(position, currentIndex,
                        offset, ratio);
        }
    }

    /**
     * The current item and those before it sit inside a band of visibleCount·itemPadding, each
     * earlier one itemPadding higher. E.g. padding 16, count 3, ratio 0.5: current at 40, one
     * behind at 24.
     */
    private int getStackedItemTop(int position, int currentIndex,
                                  int offset, float ratio) {
        //Y of start
        int start;
        if (position <= currentIndex) {
            if (position == currentIndex) {// position==currentIndex
                start = (int) (itemPadding * ((float) (visibleCount - ratio)));
            } else {// position<currentIndex
                //Superimposition Layout
                start = (int) (itemPadding * ((float) (visibleCount
                        - ratio - (currentIndex - position))));
            }
        } else {
            if (position == currentIndex + 1) {// position==currentIndex+1
                start = (int) ((itemPadding * visibleCount)
                        + itemSpacing - offset);
            } else {//position>currentIndex+1
                // Each further item adds itemSpacing minus the shrink (1 −
                // scaleFactor)·(itemSpacing − itemPadding).
                float itemScale = getItemScale(currentIndex + 1);
                start = (int) (itemPadding * visibleCount);

                //Layout pattern
                start = (int) ((int) (start + itemSpacing - offset
                        + itemScale * (itemSpacing - itemPadding)
                        + itemPadding)
                        + ((position - currentIndex - 2)
                        * itemSpacing) - ((position
                        - currentIndex - 2) * (1 - scaleFactor) * (itemSpacing - itemPadding)));
            }

            // keep the top from going negative
            start = Math.max(start, 0);
        }
        return start;
    }

    /**
     * Determine if the view is off screen.
     */
    private boolean isOutOfBounds(View child, int delta) {
        // Null children count as in bounds.
        return child != null
                && ((child.getTop() - delta < 0) || (child.getBottom()
                - delta > getHeight()));
    }


    /**
     * Get the scale value of the item in the current position
     */
    private float getItemScale(int position) {
        // Both branches call computeItemScale, so scale does not vary with direction.
        switch (direction) {
            case BOTTOM:
                return computeItemScale(position);
            default:
                return computeItemScale(position);
        }
    }

    /**
     * The current item shrinks by offset·alphaFactor/visibleCount. The next item grows from
     * scaleFactor to 1 by offset 0.5. Items more than visibleCount behind get 0. E.g. 0.17, count
     * 3, offset 0.5: current ≈ 0.972.
     */
    private float computeItemScale(int position) {
        int currentIndex = scrollOffset / itemSpacing;
        float offset = (0.0f + scrollOffset) / itemSpacing
                - currentIndex;
        if (position >= currentIndex) {
            return (position == currentIndex) ? 1 - offset
                    * alphaFactor / visibleCount
                    : (position == currentIndex + 1) ? scaleFactor
                    + (offset > 0.5 ? 1 - scaleFactor
                    : 2 * (1 - scaleFactor) * offset)
                    : scaleFactor;
        } else {
            return (position >= currentIndex - visibleCount) ? 1 - alphaFactor
                    * (offset + currentIndex - position)
                    / visibleCount
                    : 0;
        }
    }

    /**
     * Get the alpha value of the item at the current position
     */
    private float getItemAlpha(int position) {
        // currentIndex comes from targetPosition through getCurrentPosition, not from the offset.
        // Older items fade by 1/visibleCount per item, and anything at or under 0.001 becomes 0.
        int currentIndex = getCurrentPosition();
        float ratio = ((0.0f + scrollOffset) / itemSpacing);
        float alpha = 1;
        if (position > currentIndex - 3) {
            return alpha;
        }

        alpha = 1 - (ratio - position) / visibleCount;
        return alpha <= 0.001f ? 0 : alpha;
    }

    /**
     * Mirrors the stacked top into a left coordinate measured from getWidth(), minus the scaled width.
     */
    private int getRightItemLeft(int position, int currentIndex,
                                 int offset, float ratio) {
        float scale = getItemScale(position);
        int right = getStackedItemTop(position, currentIndex, offset, ratio);
        return (int) (getWidth() - right
                - itemWidth * scale);
    }

    /**
     * The Method is looked up by reflection once and cached. Failures are only printed, and 0 is
     * SCROLL_STATE_IDLE.
     */
    private void setScrollStateIdle() {
        try {
            if (setScrollStateMethod == null) {
                setScrollStateMethod = RecyclerView.class
                        .getDeclaredMethod("setScrollState",
                                new Class[]{Integer.TYPE});
            }
            setScrollStateMethod.setAccessible(true);
            setScrollStateMethod.invoke(recyclerView, new Object[]{0});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
