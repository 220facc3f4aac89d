/*
 * Receives the uid of a tapped relation avatar from UserRelationAvatarView.
 */
package com.elronor.wego_component.widget.relationship

interface UserRelationAvatarViewDelegate {
    fun userRelationAvatarViewDelegateOnItemSelected(userId: Long?)
}
