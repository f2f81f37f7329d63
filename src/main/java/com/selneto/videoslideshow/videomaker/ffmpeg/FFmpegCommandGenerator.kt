package com.selneto.videoslideshow.videomaker.ffmpeg

import com.arthenica.mobileffmpeg.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one FFmpeg command on the IO dispatcher and then calls onSuccess or onFailure in the
 * caller's context. The command is split into argv by a small quote-aware tokenizer, not by a
 * shell.
 */
suspend fun ffmpegExecuteIO(command: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
    // Split the command into arguments (honouring quotes) and run FFmpeg off the main thread
    val result = withContext(Dispatchers.IO) {
        val arguments = ArrayList<String>()
        val currentArg = StringBuilder()
        var inSingleQuote = false
        var inDoubleQuote = false

        for (i in command.indices) {
            // The escape check looks only one character back. A backslash before a quote makes
            // that quote literal, and the backslash itself is kept in the argument.
            val prevChar = if (i > 0) command[i - 1] else null
            val currentChar = command[i]

            when {
                // Xử lý dấu cách (space)
                currentChar == ' ' -> {
                    if (!inSingleQuote && !inDoubleQuote) {
                        if (currentArg.isNotEmpty()) {
                            arguments.add(currentArg.toString())
                            currentArg.clear()
                        }
                    } else {
                        currentArg.append(currentChar)
                    }
                }
                // Xử lý dấu nháy đơn (') không bị escape
                currentChar == '\'' && (prevChar == null || prevChar != '\\') -> {
                    if (inSingleQuote) {
                        inSingleQuote = false
                    } else if (!inDoubleQuote) {
                        inSingleQuote = true
                    } else {
                        currentArg.append(currentChar)
                    }
                }
                // Xử lý dấu nháy kép (") không bị escape
                currentChar == '"' && (prevChar == null || prevChar != '\\') -> {
                    if (inDoubleQuote) {
                        inDoubleQuote = false
                    } else if (!inSingleQuote) {
                        inDoubleQuote = true
                    } else {
                        currentArg.append(currentChar)
                    }
                }
                // Ký tự thông thường
                else -> {
                    currentArg.append(currentChar)
                }
            }
        }

        // Thêm đối số cuối cùng nếu có
        if (currentArg.isNotEmpty()) {
            arguments.add(currentArg.toString())
        }

        // Thực thi lệnh FFmpeg
        Config.nativeFFmpegExecute(arguments.toTypedArray())
    }
    // Only the success return code calls onSuccess. Every other code, including cancellation,
    // calls onFailure.
    if (result == Config.RETURN_CODE_SUCCESS) onSuccess() else onFailure()
}
