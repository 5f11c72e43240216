package io.rong.imkit;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

/**
 * 会话事件回调 helper。
 *
 * <p>主要职责：
 * <ul>
 *   <li>转发草稿保存、未读状态清理、消息清除回调</li>
 *   <li>其余事件默认空实现</li>
 *   <li>对外 API 全部 {@code public static}</li>
 * </ul>
 */
public final class ConversationEventDispatcher {

    /**
     * 默认空实现。
     *
     * @param listener 会话事件回调
     * @param messageId 消息 ID
     * @param conversationType 会话类型
     * @param targetId 目标 ID
     * @param receivedStatus 接收状态
     */
    public static void dispatchMessageReceived(
            ConversationEventListener listener,
            int messageId,
            Conversation.ConversationType conversationType,
            String targetId,
            Message.ReceivedStatus receivedStatus) {
    }

    /**
     * 默认空实现。
     *
     * @param listener 会话事件回调
     * @param conversationType 会话类型
     * @param targetId 目标 ID
     * @param lineId 频道 ID
     */
    public static void dispatchConversationChanged(
            ConversationEventListener listener,
            String conversationType,
            String targetId,
            String lineId) {
    }

    /**
     * 默认空实现。
     *
     * @param listener 会话事件回调
     * @param conversationType 会话类型
     * @param targetId 目标 ID
     */
    public static void dispatchDraftCleared(
            ConversationEventListener listener,
            String conversationType,
            String targetId) {
    }

    /**
     * 默认空实现。
     *
     * @param listener 会话事件回调
     * @param conversationType 会话类型
     * @param targetId 目标 ID
     * @param channelType 频道类型
     */
    public static void dispatchUltraGroupEvent(
            ConversationEventListener listener,
            String conversationType,
            String targetId,
            IRongCoreEnum.UltraGroupChannelType channelType) {
    }

    /**
     * 保存草稿。会话标识为空时按 NONE 类型和空目标 ID 回调。
     *
     * @param listener 会话事件回调
     * @param conversationIdentifier 会话标识符
     * @param text 草稿内容
     */
    public static void saveDraft(
            ConversationEventListener listener,
            ConversationIdentifier conversationIdentifier,
            String text) {
        // A null identifier is still reported, so the listener always receives exactly one
        // onSaveDraft call per invocation.
        if (conversationIdentifier != null) {
            listener.onSaveDraft(
                    conversationIdentifier.getType(),
                    conversationIdentifier.getTargetId(),
                    text);
        } else {
            // A null identifier is reported as type NONE with an empty target ID, never as null
            // arguments, so listeners need not null-check them.
            listener.onSaveDraft(Conversation.ConversationType.NONE, "", text);
        }
    }

    /**
     * 清除未读状态。会话标识为空时按 NONE 类型和空目标 ID 回调。
     *
     * @param listener 会话事件回调
     * @param conversationIdentifier 会话标识符
     */
    public static void clearUnreadStatus(
            ConversationEventListener listener,
            ConversationIdentifier conversationIdentifier) {
        // The same null-identifier fallback as saveDraft applies, and the listener must not be
        // null.
        if (conversationIdentifier != null) {
            listener.onClearedUnreadStatus(
                    conversationIdentifier.getType(), conversationIdentifier.getTargetId());
        } else {
            // Listeners that key on target ID receive an empty string here, so they must handle it
            // apart from real conversations.
            listener.onClearedUnreadStatus(Conversation.ConversationType.NONE, "");
        }
    }

    /**
     * 清除消息。会话标识为空时按 NONE 类型和空目标 ID 回调。
     *
     * @param listener 会话事件回调
     * @param conversationIdentifier 会话标识符
     */
    public static void clearMessages(
            ConversationEventListener listener,
            ConversationIdentifier conversationIdentifier) {
        // A null identifier still yields exactly one callback, with type NONE and an empty target
        // ID.
        if (conversationIdentifier != null) {
            listener.onClearedMessage(
                    conversationIdentifier.getType(), conversationIdentifier.getTargetId());
        } else {
            // This mirrors clearUnreadStatus, so a NONE type with an empty ID means the caller
            // passed no identifier.
            listener.onClearedMessage(Conversation.ConversationType.NONE, "");
        }
    }
}
