package com.lornera.lornera_android.core.type

import com.lornera.lornera_android.core.caches.entity.User

/**
 * Only Success carries data; the others are plain classes without equals, so match them with is.
 */
sealed class LocalUserResponse {
    /**
     * 유저 인증 성공
     *
     * @param user
     */
    data class Success(val user: User): LocalUserResponse()

    /**
     * 로컬 데이터 베이스 정보 없음
     *
     */
    class NotFoundLocalDatabase(): LocalUserResponse()

    /**
     * 유저 서버 상 정보 없음
     *
     */
    class NotFoundUserFromRemote(): LocalUserResponse()

    /**
     * 탈퇴한 사용자
     *
     */
    class IsDeactivatedUser(): LocalUserResponse()
}
