/*
 * Two-case result: Success holds a value and Failure holds an error.
 */
package ua.alrarel.pm.domain.response

sealed class BaseResponse<out S, out F> {
    data class Success<out S>(val value: S) : BaseResponse<S, Nothing>()
    data class Failure<out F>(val failure: F) : BaseResponse<Nothing, F>()
}
