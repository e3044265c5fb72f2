/*
 * Declares no fields or methods, so only its type distinguishes an instance.
 */
package com.fenlemex.fbsaver.model;

public class Delete {
}
