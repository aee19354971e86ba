/*
 * Custom Dagger scope under which an annotated binding is created once per CoreComponent instance.
 */
package ch.beekeeper.sdk.core.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CoreScope
