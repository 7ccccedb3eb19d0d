/*
 * Turns a view about its vertical axis, moving from a start angle to an end angle over the course
 * of the animation, with the turn pivoting at a given point. The framework calls initialize, which
 * creates the 3D Camera, before any call to applyTransformation, which uses that camera to build
 * each frame's matrix.
 */
package com.renvivex.sports.fantasy.view.animation

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * A class that applies a rotation animation to the current view
 */

class FlipAnimation(fromDegre: Float, toDegre: Float, centerX: Float, centerY: Float)
    : Animation() {

    var centerX: Float = 0F
    var centerY: Float = 0F
    var fromDegree: Float = 0F
    var toDegree: Float = 0F
    /**
     * Set in initialize; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var camera: Camera

    init {
        this.fromDegree = fromDegre
        this.toDegree = toDegre
        this.centerX = centerX
        this.centerY = centerY
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        // Create a new 3D Camera for the transformation
        camera = Camera()
    }


    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

        val fromDegrees = fromDegree
        // Linear blend of the two angles, e.g. from 0 to 180 at interpolatedTime 0.5 gives 90
        // degrees.
        val degrees = fromDegrees + (toDegree - fromDegrees) * interpolatedTime
        val cameraLocal = camera
        val matrix = t.matrix
        // save and restore make each frame start from an unrotated camera, so rotations don't
        // build up from frame to frame.
        cameraLocal.save()
        cameraLocal.rotateY(degrees)
        cameraLocal.getMatrix(matrix)
        cameraLocal.restore()
        // The camera turns about the origin; moving by minus the center before and plus the center
        // after makes the pivot (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
