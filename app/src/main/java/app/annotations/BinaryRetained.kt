/*
 * A marker annotation with no parameters, for constructors, classes and functions.
 */
package app.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Target(
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION
)
/**
 * Stored in compiled class files but invisible to runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class BinaryRetained
