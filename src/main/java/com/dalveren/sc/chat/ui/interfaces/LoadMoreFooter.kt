package com.dalveren.sc.chat.ui.interfaces

/**
 * The footer row of a chat list that shows older messages being loaded.
 */
interface LoadMoreFooter : ExtraItemProvider
