/*
 * Declares an empty public class with no fields or methods.
 */
package com.elbevik.hanumanjump;

public class BG {
}
