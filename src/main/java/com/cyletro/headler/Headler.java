/*
 * Empty class declaring no fields or methods.
 */
package com.cyletro.headler;

public class Headler {}
