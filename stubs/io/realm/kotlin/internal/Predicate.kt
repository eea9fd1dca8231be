// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central): the part of Realm's query language
// that the in-memory store evaluates: comparisons (== = != <> < <= > >=, CONTAINS, BEGINSWITH,
// ENDSWITH, LIKE, with [c] for case-insensitive), IN {list} or IN $n, AND/&&, OR/||, NOT/!,
// parentheses, TRUEPREDICATE/FALSEPREDICATE, key paths (a.b), $n arguments, and the trailing
// SORT(p ASC|DESC, ...), DISTINCT(p, ...) and LIMIT(n).
package io.realm.kotlin.internal

import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.RealmInstant

internal class Predicate private constructor(
    private val filter: (Any) -> Boolean,
    private val sorts: List<Pair<String, Sort>>,
    private val distinct: List<String>,
    private val limit: Int?,
) {
    fun and(other: Predicate): Predicate = Predicate(
        { filter(it) && other.filter(it) },
        sorts + other.sorts, distinct + other.distinct, listOfNotNull(limit, other.limit).minOrNull()
    )

    fun withSort(order: List<Pair<String, Sort>>) = Predicate(filter, sorts + order, distinct, limit)
    fun withDistinct(properties: List<String>) = Predicate(filter, sorts, distinct + properties, limit)
    fun withLimit(n: Int): Predicate {
        require(n > 0) { "Limit must be a positive number: $n" }
        return Predicate(filter, sorts, distinct, minOf(n, limit ?: n))
    }

    /**
     * The filter runs first and then sort, distinct and limit, always in that order, and several
     * LIMITs keep only the smallest. Realm instead applies SORT, DISTINCT and LIMIT in the order
     * they appear in the query.
     */
    fun <T : Any> apply(objects: List<T>): List<T> {
        var result = objects.filter(filter)
        if (sorts.isNotEmpty()) {
            result = result.sortedWith { a, b ->
                sorts.firstNotNullOfOrNull { (path, order) ->
                    compareValues(ModelFields.read(a, path), ModelFields.read(b, path))
                        .let { if (order == Sort.DESCENDING) -it else it }.takeIf { it != 0 }
                } ?: 0
            }
        }
        if (distinct.isNotEmpty()) result = result.distinctBy { obj -> distinct.map { ModelFields.read(obj, it) } }
        return if (limit != null) result.take(limit) else result
    }

    companion object {
        fun parse(query: String, args: Array<out Any?>): Predicate = Parser(query, args).parse()

        @Suppress("UNCHECKED_CAST")
        private fun compareValues(a: Any?, b: Any?): Int = when {
            a == null && b == null -> 0
            a == null -> -1
            b == null -> 1
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            else -> (a as Comparable<Any>).compareTo(b)
        }

        fun equal(a: Any?, b: Any?, ignoreCase: Boolean): Boolean = when {
            a is Number && b is Number -> a.toDouble() == b.toDouble()
            a is String && b is String -> a.equals(b, ignoreCase)
            a is Char || b is Char -> a.toString() == b.toString()
            else -> a == b
        }

        fun order(a: Any?, b: Any?): Int? = when {
            a == null || b == null -> null
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is String && b is String -> a.compareTo(b)
            a is RealmInstant && b is RealmInstant -> a.compareTo(b)
            else -> null
        }
    }

    private class Parser(private val text: String, private val args: Array<out Any?>) {
        private val tokens = tokenize(text)
        private var pos = 0

        private fun peek(): String? = tokens.getOrNull(pos)
        private fun next(): String = tokens.getOrNull(pos++) ?: fail("unexpected end")
        private fun peekKeyword(vararg words: String) = peek()?.let { t -> words.any { it.equals(t, ignoreCase = true) } } == true
        private fun expect(token: String) {
            if (!next().equals(token, ignoreCase = true)) fail("expected '$token'")
        }
        private fun fail(why: String): Nothing = throw IllegalArgumentException("Invalid query '$text': $why")

        fun parse(): Predicate {
            val filter = if (peekKeyword("SORT", "DISTINCT", "LIMIT")) { _: Any -> true } else or()
            var result = Predicate(filter, emptyList(), emptyList(), null)
            while (peek() != null) {
                when (next().uppercase()) {
                    "SORT" -> {
                        val order = mutableListOf<Pair<String, Sort>>()
                        expect("(")
                        do {
                            val path = next()
                            // Any word other than DESC or DESCENDING, even a misspelt one, sorts
                            // ascending here, while Realm accepts only ASC, ASCENDING, DESC and
                            // DESCENDING.
                            val dir = next().uppercase()
                            order += path to if (dir == "DESC" || dir == "DESCENDING") Sort.DESCENDING else Sort.ASCENDING
                        } while (peek() == "," && next() == ",")
                        expect(")")
                        result = result.withSort(order)
                    }
                    "DISTINCT" -> {
                        val properties = mutableListOf<String>()
                        expect("(")
                        do properties += next() while (peek() == "," && next() == ",")
                        expect(")")
                        result = result.withDistinct(properties)
                    }
                    "LIMIT" -> {
                        expect("(")
                        result = result.withLimit(next().toIntOrNull() ?: fail("LIMIT needs a number"))
                        expect(")")
                    }
                    else -> fail("unexpected '${tokens[pos - 1]}'")
                }
            }
            return result
        }

        private fun or(): (Any) -> Boolean {
            var left = and()
            while (peekKeyword("OR", "||")) {
                next()
                val l = left
                val r = and()
                left = { l(it) || r(it) }
            }
            return left
        }

        private fun and(): (Any) -> Boolean {
            var left = not()
            while (peekKeyword("AND", "&&")) {
                next()
                val l = left
                val r = not()
                left = { l(it) && r(it) }
            }
            return left
        }

        private fun not(): (Any) -> Boolean {
            if (peekKeyword("NOT", "!")) {
                next()
                val inner = not()
                return { !inner(it) }
            }
            if (peek() == "(") {
                next()
                val inner = or()
                expect(")")
                return inner
            }
            if (peekKeyword("TRUEPREDICATE")) { next(); return { true } }
            if (peekKeyword("FALSEPREDICATE")) { next(); return { false } }
            return comparison()
        }

        private fun comparison(): (Any) -> Boolean {
            val left = operand()
            var op = next().uppercase()
            var ignoreCase = false
            if (peek() == "[") {
                next(); ignoreCase = next().equals("c", ignoreCase = true); expect("]")
            }
            if (op == "IN") {
                val values: List<Any?> = if (peek() == "{") {
                    next()
                    val list = mutableListOf<Any?>()
                    if (peek() != "}") do list += (operand() as Operand.Value).value while (peek() == "," && next() == ",")
                    expect("}")
                    list
                } else (operand() as? Operand.Value)?.value.let { v -> (v as? Iterable<*>)?.toList() ?: (v as? Array<*>)?.toList() ?: fail("IN needs a list") }
                return { obj -> left.of(obj).let { v -> values.any { equal(v, it, ignoreCase) } } }
            }
            val right = operand()
            if (op == "=") op = "=="
            if (op == "<>") op = "!="
            // Property names and operator fit are checked only when this runs on a stored object,
            // so a query on an empty table never fails, and string operators on other types just
            // give false. Realm rejects an unknown property or operator, or a type mismatch, when
            // the query is built.
            return { obj ->
                val a = left.of(obj)
                val b = right.of(obj)
                when (op) {
                    "==" -> equal(a, b, ignoreCase)
                    "!=" -> !equal(a, b, ignoreCase)
                    "<" -> order(a, b)?.let { it < 0 } ?: false
                    "<=" -> order(a, b)?.let { it <= 0 } ?: false
                    ">" -> order(a, b)?.let { it > 0 } ?: false
                    ">=" -> order(a, b)?.let { it >= 0 } ?: false
                    "CONTAINS" -> a is String && b is String && a.contains(b, ignoreCase)
                    "BEGINSWITH" -> a is String && b is String && a.startsWith(b, ignoreCase)
                    "ENDSWITH" -> a is String && b is String && a.endsWith(b, ignoreCase)
                    "LIKE" -> a is String && b is String && like(a, b, ignoreCase)
                    else -> fail("unknown operator '$op'")
                }
            }
        }

        private fun like(value: String, pattern: String, ignoreCase: Boolean): Boolean {
            val regex = pattern.map { c -> when (c) { '*' -> ".*"; '?' -> "."; else -> Regex.escape(c.toString()) } }.joinToString("")
            return Regex(regex, if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()).matches(value)
        }

        private fun operand(): Operand {
            val token = next()
            return when {
                token.startsWith("$") -> Operand.Value(args.getOrElse(token.substring(1).toInt()) { fail("no argument $token") })
                token.startsWith("'") || token.startsWith("\"") -> Operand.Value(token.substring(1, token.length - 1))
                token.equals("true", ignoreCase = true) -> Operand.Value(true)
                token.equals("false", ignoreCase = true) -> Operand.Value(false)
                token.equals("null", ignoreCase = true) || token.equals("nil", ignoreCase = true) -> Operand.Value(null)
                token[0].isDigit() || token[0] == '-' -> Operand.Value(token.toLongOrNull() ?: token.toDoubleOrNull() ?: fail("bad number $token"))
                else -> Operand.Path(token)
            }
        }

        private sealed class Operand {
            abstract fun of(obj: Any): Any?
            class Value(val value: Any?) : Operand() { override fun of(obj: Any) = value }
            class Path(val path: String) : Operand() { override fun of(obj: Any) = ModelFields.read(obj, path) }
        }

        companion object {
            private val TOKEN = Regex(
                "\\s*('(?:[^'\\\\]|\\\\.)*'|\"(?:[^\"\\\\]|\\\\.)*\"|==|!=|<>|<=|>=|&&|\\|\\||[<>=!(){},\\[\\]]|\\$\\d+|-?\\d+(?:\\.\\d+)?|[A-Za-z_@][A-Za-z0-9_@.]*)"
            )

            fun tokenize(text: String): List<String> {
                val tokens = mutableListOf<String>()
                var i = 0
                while (i < text.length) {
                    if (text[i].isWhitespace()) { i++; continue }
                    val m = TOKEN.matchAt(text, i) ?: throw IllegalArgumentException("Invalid query '$text' at ${text.substring(i)}")
                    tokens += m.groupValues[1]
                    i = m.range.last + 1
                }
                return tokens
            }
        }
    }
}
