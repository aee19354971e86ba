package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import kotlin.properties.ReadOnlyProperty

/**
 * Retrieve and build a required Activity extra which, if absent, will throw an exception
 */
fun <FieldType> Activity.bindExtra(name: String, fallback: FieldType? = null): ReadOnlyProperty<Activity, FieldType> =
    required(name, Activity::extras, fallback)

/**
 * Retrieve and build a required Fragment argument which, if absent, will throw an exception
 */
fun <FieldType> Fragment.bindArgument(name: String, fallback: FieldType? = null): ReadOnlyProperty<Fragment, FieldType> =
    required(name, Fragment::args, fallback)

/**
 * [FieldType] is also the type of the extra.
 */
fun <FieldType> Activity.bindOptionalExtra(name: String): ReadOnlyProperty<Activity, FieldType?> =
    optional<Activity, FieldType, FieldType>(name, Activity::extras)

/**
 * Warning: You need to specify the [ExtraType] explicitly for this to work.
 */
fun <FieldType, ExtraType> Activity.bindOptionalExtraWithTransformation(name: String, transformation: (ExtraType) -> FieldType): ReadOnlyProperty<Activity, FieldType?> =
    optional(name, Activity::extras, transformation)

/**
 * [FieldType] is also the type of the argument.
 */
fun <FieldType> Fragment.bindOptionalArgument(name: String): ReadOnlyProperty<Fragment, FieldType?> =
    optional<Fragment, FieldType, FieldType>(name, Fragment::args)

/**
 * Warning: You need to specify the [ArgumentType] explicitly for this to work.
 */
fun <FieldType, ArgumentType> Fragment.bindOptionalArgumentWithTransformation(name: String, transformation: (ArgumentType) -> FieldType): ReadOnlyProperty<Fragment, FieldType?> =
    optional(name, Fragment::args, transformation)

/**
 * The fallback is used when the key is absent. A null result, including a null from the
 * transformation, throws with the holder's class name and the key.
 */
private fun <AttachedToType, ExtraType, FieldType> required(name: String, sourceBundle: AttachedToType.() -> Bundle, fallback: ExtraType?, transformation: ((ExtraType) -> FieldType)? = null): LazyWithTarget<AttachedToType, FieldType> =
    LazyWithTarget { source, _ ->
        val bundle = sourceBundle(source)
        (if (transformation != null)
            (bundle[name] as? ExtraType ?: fallback)?.let { transformation(it) }
        else
            (bundle[name] ?: fallback)?.let{ it as FieldType })
        ?: throw RequiredArgumentMissingException(source!!::class.java.simpleName, name)
    }

/**
 * Unlike required, there is no fallback, and an absent key yields null instead of throwing.
 */
private fun <AttachedToType, ExtraType, FieldType> optional(name: String, sourceBundle: AttachedToType.() -> Bundle, transformation: ((ExtraType) -> FieldType)? = null): LazyWithTarget<AttachedToType, FieldType?> =
    LazyWithTarget { source, _ ->
        val bundle = sourceBundle(source)
        // The transformation runs only on a non-null value. Any null is returned without calling
        // it.
        if (transformation != null)
            (bundle[name] as? ExtraType)?.let{ transformation(it) }
        else
            (bundle[name])?.let{ it as FieldType }
    }
