/*
 * An exception type with no message, cause or extra fields.
 */
package com.calnevia.international.pure360.data

class NotFoundException : Exception()
