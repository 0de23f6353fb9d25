/*
 * Helpers for Android view trees: resizing a view, reading or setting one margin or padding side,
 * and searching a view, its descendants or its ancestors for a class. Layout-params setters change
 * the existing params object and assign it back to layoutParams so the view applies the change.
 * Margin setters do nothing when the params carry no margins. The reified variants only pass
 * V::class.java to the Class-based searches.
 */
@file:JvmName("ViewUtil")

package com.gardenor.util.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.descendants

/**
 * Looks only at direct children, not deeper descendants.
 */
fun ViewGroup.firstOrNull(predicate: (View) -> Boolean): View? = children.firstOrNull(predicate)

@Deprecated(replaceWith = ReplaceWith("descendants", "androidx.core.view.descendants"),
            message = "use core-ktx version")
val ViewGroup.recursiveChildren: Sequence<View>
    get() = descendants

fun setWidth(view: View, width: Int) {
    // A null layoutParams makes this cast throw; assigning the mutated params back is what makes
    // the view pick up the new width.
    view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply { this.width = width }
}

fun setHeight(view: View, height: Int) {
    view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply { this.height = height }
}


/**
 * Reads 0 when the params carry no margins, for example plain ViewGroup.LayoutParams.
 */
var View.leftMargin
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    set(value) {
        // When the params are not MarginLayoutParams, the elvis return skips the assignment, so
        // the new value is dropped.
        layoutParams = ((layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = value
        }) ?: return
    }

var View.rightMargin
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    set(value) {
        layoutParams = ((layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            rightMargin = value
        }) ?: return
    }

var View.topMargin
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    set(value) {
        layoutParams = ((layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = value
        }) ?: return
    }

var View.bottomMargin
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    set(value) {
        layoutParams = ((layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = value
        }) ?: return
    }

/**
 * Each padding setter passes the current values of the other three sides, so only one side
 * changes.
 */
var View.leftPadding
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.rightPadding
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.bottomPadding
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

fun <V : View> View.findViews(viewClass: Class<out V>): List<V> {
    if (this is ViewGroup) {
        val views = mutableListOf<V>()
        // The receiver itself comes first in the list, followed by matching descendants in the
        // order descendants yields them.
        if (viewClass.isInstance(this)) {
            views.add(viewClass.cast(this))
        }
        this.descendants.filter { viewClass.isInstance(it) }.forEach { views.add(viewClass.cast(it)) }
        return views
    }

    // A view that is not a ViewGroup can only match itself, so the list has zero or one entries.
    return if (viewClass.isInstance(this)) listOf(viewClass.cast(this)) else emptyList()
}


inline fun <reified V : View> View.reifiedFindViewsByClass() = findViews(V::class.java)


fun <V : View> View.findView(viewClass: Class<out V>): V? {
    // The receiver is checked before any descendant, so a matching container returns itself.
    return if (viewClass.isInstance(this)) viewClass.cast(this)
    else when (this) {
        is ViewGroup -> descendants.firstOrNull { viewClass.isInstance(it) }?.let { viewClass.cast(it) }
        else -> null
    }
}

inline fun <reified V : View> View.reifiedFindViewByClass(): V? = findView(V::class.java)

fun <V : View> View.findFirstParentByClass(viewClass: Class<out V>): V? {
    var current: View? = this
    while (current != null) {
        if (viewClass.isInstance(current)) {
            return viewClass.cast(current)
        }

        // Climbing stops when parent is null or is not a View, such as the ViewParent above the
        // root view.
        current = current.parent as? View
    }
    return null
}


inline fun <reified V : View> View.reifiedFindFirstParentByClass(): V? = findFirstParentByClass(V::class.java)

interface LayoutParamsUpdater<in L : ViewGroup.LayoutParams> {
    fun updateLayoutParams(layoutParams: L)
}


@Suppress("UNCHECKED_CAST")
@JvmName("updateLayoutParams")
inline fun <P : ViewGroup.LayoutParams> View.javaUpdateLayoutParams(updater: LayoutParamsUpdater<P>) {
    // The cast is unchecked, so a mismatched P fails only when the updater receives the params as
    // its concrete type.
    updater.updateLayoutParams(layoutParams as P)
    // This self-assignment reapplies the mutated params, so the view picks up the change.
    layoutParams = layoutParams
}
