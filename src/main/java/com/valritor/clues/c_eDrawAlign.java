/*
 * Declares an empty abstract class, which holds no members and cannot be instantiated.
 */
package com.valritor.clues;

abstract class c_eDrawAlign{
}
