/*
 * Looks up classes, declared fields, declared methods and nested classes by name through four
 * SimpleCache instances keyed by the lookup arguments. The loaders make fields and methods
 * accessible and turn lookup failures into null. The get functions return that null, and each
 * require function throws IllegalArgumentException instead.
 */
@file:JvmName("ReflectionUtil")

package com.gardenor.util.primitives

import com.gardenor.util.collection.SimpleCache
import java.lang.reflect.Field
import java.lang.reflect.Method

private const val TAG = "ReflectionUtil"

/**
 * Uses getDeclaredField, so only fields declared in this class itself are found, not inherited
 * ones.
 */
fun Class<*>.getField(fieldName: String) : Field? = FIELD_CACHE.get(FieldInfo(this, fieldName))

fun Class<*>.requireField(fieldName: String) : Field
    = FIELD_CACHE.get(FieldInfo(this, fieldName)) ?: throw IllegalArgumentException(
        "Field $fieldName does not exist in class $simpleName"
    )

fun <T: Any> getClass(className: String): Class<T>? = CLASS_CACHE.get(className) as? Class<T>
fun <T : Any> requireClass(className: String): Class<T> = getClass(className) ?: throw IllegalArgumentException("Class $className does not exist")

/**
 * Parameter types must match the declaration exactly, and inherited methods are not searched.
 */
fun Class<*>.getMethod(methodName: String, vararg parameterTypes: Class<*>) : Method? = METHOD_CACHE.get(MethodInfo(this, methodName, parameterTypes))

private val parameterTypeNames = { p: Class<*> -> p.simpleName }
/**
 * With parameter types String and Bundle the message reads "Method foo with parameters of class
 * (String, Bundle) does not exist in class Bar".
 */
fun Class<*>.requireMethod(methodName: String, vararg parameterTypes: Class<*>) : Method = METHOD_CACHE.get(MethodInfo(this, methodName, parameterTypes))
    ?: throw IllegalArgumentException(
        if (parameterTypes.isEmpty())
            "Method $methodName does not exist in class $simpleName"
        else
            "Method $methodName with parameters of class (${parameterTypes.joinToString(transform = parameterTypeNames)}) does not exist in class $simpleName"
    )
fun <T: Any> Class<*>.getSubclass(subClassSimpleName: String): Class<T>? = SUBCLASS_CACHE.get(SubClassInfo(this, subClassSimpleName)) as? Class<T>
fun <T: Any> Class<*>.requireSubclass(subClassSimpleName: String): Class<T>
    = getSubclass(subClassSimpleName) ?: throw IllegalArgumentException(
        "Subclass named $subClassSimpleName does not exist in $simpleName"
    )


private val FIELD_CACHE = SimpleCache<FieldInfo, Field> { (clazz, fieldName) ->
    runCatching { clazz.getDeclaredField(fieldName).apply { isAccessible = true } }.getOrNull()
}

private val CLASS_CACHE = SimpleCache<String, Class<*>> { className ->
    runCatching { Class.forName(className) }.getOrNull()
}

private val METHOD_CACHE = SimpleCache<MethodInfo, Method> { (clazz, methodName, parameterTypes) ->
    runCatching { clazz.getDeclaredMethod(methodName, *parameterTypes).apply { isAccessible = true } }.getOrNull()
}

/**
 * Matches on simpleName, so a direct member class such as Outer.Inner is found by the name
 * "Inner", and the first match wins.
 */
private val SUBCLASS_CACHE = SimpleCache<SubClassInfo, Class<*>> { (clazz, subClassSimpleName) ->
    clazz.declaredClasses.firstOrNull { it.simpleName == subClassSimpleName }
}
