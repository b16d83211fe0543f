package ua.alrarel.pm.domain.response

/**
 * Holds exactly one outcome: Success carries the result, Failure the error.
 */
sealed class BaseResponse<S, F> {
    data class Success<S, F>(val value: S) : BaseResponse<S, F>()
    data class Failure<S, F>(val failure: F) : BaseResponse<S, F>()
}
