package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

/**
 * A point on the graph holding its X,Y plane position in the drawing and the cubic
 * offset in regard to the last position in the graph
 */
public class LinePoint implements Cloneable {
    /**
     * Plane point values representing the position where the point should be drawn
     */
    private float mX;
    private float mY;

    /**
     * Cubic point offset from the last drawn point, used to determine where
     * the cubic point on the graph has to be positioned
     */
    private float mDx;
    private float mDy;

    /**
     * Cubic offsets start at 0 until amendCubicOffset supplies them.
     */
    public LinePoint(float x, float y) {
        mX = x;
        mY = y;
        mDx = 0;
        mDy = 0;
    }

    /**
     * Updates the current point with the new axis instead of reinstantiating the point
     */
    public void update(float x, float y) {
        mX = x;
        mY = y;
        mDx = 0f;
        mDy = 0f;
    }

    /**
     * Once the cubic offsets have been calculated for these points set the new points offsets
     */
    public void amendCubicOffset(float dx, float dy) {
        mDx = dx;
        mDy = dy;
    }

    public float x() {
        return mX;
    }

    public float y() {
        return mY;
    }

    public float dx() {
        return mDx;
    }

    public float dy() {
        return mDy;
    }

    public void x(float x) {
        this.mX = x;
    }

    /**
     * Unlike update, the shift methods keep the current cubic offsets.
     */
    public void increaseXBy(float xIncrease) {
        this.mX += xIncrease;
    }

    public void decreaseXBy(float xDecrease) {
        this.mX -= xDecrease;
    }

    public void y(float y) {
        this.mY = y;
    }

    public void increaseYBy(float yIncrease) {
        this.mY += yIncrease;
    }

    public void decreaseYBy(float yDecrease) {
        this.mY -= yDecrease;
    }

    @Override
    public String toString() {
        return "LinePoint{" +
                "x=" + mX +
                ", y=" + mY +
                ", dX=" + mDx +
                ", dY=" + mDy +
                '}';
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return new LinePoint(this.x(), this.y());
    }
}
