/*
 * Defines a runtime-retained Dagger scope annotation, used on ChatComponent and on the chat
 * service injectors.
 */
package ch.beekeeper.features.chat.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ChatScope
