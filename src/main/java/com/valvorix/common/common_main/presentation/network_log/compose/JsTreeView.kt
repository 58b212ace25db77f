/*
 * Draws a JSON string as an indented tree of rows that expand and collapse. JsTreeView parses the
 * string once to choose what to draw: an object root, an array root, or plain selectable text when
 * the input is neither. Container nodes draw a header row through JsonKeyValueView. When expanded,
 * they pass each child to JsonElement, which sends nested containers back to JsonObject or
 * JsonArray and draws every other value as a key-value row. Each node keeps its own expanded flag
 * in rememberSaveable, and only the root, which has an empty key, starts expanded.
 */
package com.valvorix.common.common_main.presentation.network_log.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.customClickable

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

@Composable
fun JsTreeView(
    jsonString: String,
    textColor: Color,
) {
    // An empty string draws nothing at all, not even empty text.
    if (jsonString.isEmpty()) {
        return
    }

    // A parse failure becomes null rather than throwing, so malformed input falls through to the
    // raw-text branch below.
    val jsonElement: Any? = try {
        JSONTokener(jsonString).nextValue()
    } catch (e: Exception) {
        null
    }

    // remember is keyed on jsonString, so the parsed root is kept until the string changes. It is parsed again
    // from jsonString rather than reusing jsonElement.
    val rootToDisplay = when (jsonElement) {
        is JSONObject -> remember(jsonString) {
            mutableStateOf(JSONObject(jsonString))
        }

        is JSONArray -> remember(jsonString) {
            mutableStateOf(JSONArray(jsonString))
        }

        else -> {
            // Not a JSON object or array: show the raw text
            SelectionContainer {
                Text(
                    text = jsonString,
                    color = textColor,
                    fontSize = 14.sp,
                )
            }
            // Returning here keeps the scrollable tree layout from being composed for
            // non-container input.
            return
        }
    }

    Row(
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The root is passed an indent of 0 and an empty key, which makes it start expanded
            // and hides its key label.
            when (val root = rootToDisplay.value) {
                is JSONObject -> JsonObject(0.dp, "", root, textColor)
                is JSONArray -> JsonArray(0.dp, "", root, textColor)
                else -> Unit
            }
        }
    }
}

@Composable
private fun JsonObject(
    indent: Dp,
    key: String,
    json: JSONObject,
    textColor: Color,
) {
    // The root node (empty key) starts expanded
    var isExpanded by rememberSaveable {
        // Because the flag is saved per node, a node that was expanded or collapsed keeps that
        // state across recomposition and configuration changes.
        mutableStateOf(key.isEmpty())
    }

    // When expanded, the header shows only the opening brace and the children carry the content.
    // When collapsed, it shows a preview: a 250-character serialization appears as its first 100
    // characters followed by "...".
    val objectDisplayText = if (isExpanded) {
        "{"
    } else {
        val jsonString = json.toString()
        if (jsonString.length > 100) {
            jsonString.take(100) + "..."
        } else {
            jsonString
        }
    }

    JsonKeyValueView(
        indent,
        key,
        objectDisplayText,
        textColor,
        { isExpanded = !isExpanded },
    )

    if (isExpanded) {
        json.keys()
            .forEach { itemKey ->
                val itemValue = json.opt(itemKey)
                // Children are indented 16.dp here, and JsonElement adds another 16.dp, so each
                // nesting level moves 32.dp right: root children sit at 32.dp and grandchildren at
                // 64.dp.
                JsonElement(
                    indent + 16.dp,
                    itemKey,
                    itemValue,
                    textColor,
                )
            }

        // The closing brace uses the container's own indent, so it lines up with the header row.
        Row {
            HorizontalSpace(indent)
            Text(
                text = "}",
                color = textColor,
                fontSize = 16.sp,
            )
        }
    }
}

@Composable
private fun JsonArray(
    indent: Dp,
    key: String,
    array: JSONArray,
    textColor: Color,
) {
    // The root node (empty key) starts expanded
    var isExpanded by rememberSaveable {
        mutableStateOf(key.isEmpty())
    }

    val arrayDisplayText = if (isExpanded) {
        "["
    } else {
        // The collapsed preview is prefixed with the element count, so [1,2,3] shows as "[3] ->
        // [1,2,3]".
        val arrayString = array.toString()
        val previewText = if (arrayString.length > 100) {
            arrayString.take(100) + "..."
        } else {
            arrayString
        }
        "[${array.length()}] -> $previewText"
    }

    JsonKeyValueView(
        indent,
        key,
        arrayDisplayText,
        textColor,
        {
            // An empty array ignores clicks. An empty root array therefore stays expanded and
            // shows just "[" and "]".
            if (array.length() > 0) {
                isExpanded = !isExpanded
            }
        },
    )

    if (isExpanded) {
        for (index in 0 until array.length()) {
            val item = array.get(index)
            // Array children use their index as the key label, such as "0" and "1".
            JsonElement(
                indent + 16.dp,
                index.toString(),
                item,
                textColor,
            )
        }

        Row {
            HorizontalSpace(indent)
            Text(
                text = "]",
                color = textColor,
                fontSize = 16.sp,
            )
        }
    }
}

@Composable
private fun JsonElement(
    indent: Dp,
    key: String,
    value: Any?,
    textColor: Color,
) {
    // Strings, booleans, and the listed number types are drawn through toString. A value of any
    // type not matched here draws no row.
    when (value) {
        is JSONObject -> {
            JsonObject(
                indent + 16.dp,
                key,
                value,
                textColor,
            )
        }

        is JSONArray -> {
            JsonArray(
                indent + 16.dp,
                key,
                value,
                textColor,
            )
        }

        is String -> {
            JsonKeyValueView(
                indent + 16.dp,
                key,
                value,
                textColor,
            )
        }

        is Boolean -> {
            JsonKeyValueView(
                indent + 16.dp,
                key,
                value,
                textColor,
            )
        }

        is Double -> {
            JsonKeyValueView(
                indent + 16.dp,
                key,
                value,
                textColor,
            )
        }

        is Int -> {
            JsonKeyValueView(
                indent + 16.dp,
                key,
                value,
                textColor,
            )
        }

        is Long -> {
            JsonKeyValueView(
                indent + 16.dp,
                key,
                value,
                textColor,
            )
        }

        // A missing value and the JSONObject.NULL sentinel both display as the text "null".
        null, JSONObject.NULL -> {
            JsonKeyValueView(
                indent + 16.dp,
                key,
                "null",
                textColor,
            )
        }

        else -> Unit
    }
}

@Composable
private fun JsonKeyValueView(
    indent: Dp,
    key: String,
    value: Any,
    textColor: Color,
    onClick: (() -> Unit)? = null,
) {
    // The whole row is the click target. Leaf rows pass no onClick, so clicking them does nothing.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 24.dp)
            .fillMaxWidth()
            .customClickable { onClick?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalSpace(indent)

        // Key
        if (key.isNotEmpty()) {
            SelectionContainer {
                // The minimum width gives one- or two-character keys, such as array indexes, a
                // common starting point for the colon.
                Text(
                    text = key,
                    modifier = Modifier.defaultMinSize(minWidth = 25.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Left,
                )
            }

            Text(
                text = ":",
                modifier = Modifier.padding(horizontal = 8.dp),
                color = textColor,
                fontSize = 16.sp,
            )
        }

        SelectionContainer {
            Text(
                text = value.toString(),
                color = textColor,
                fontSize = 16.sp,
            )
        }
    }
}
