/*
 * Callbacks for deleting a list item or choosing it as the reminder.
 */
package com.torvodor.app.ui.reminders;

interface ReminderListClickActions {
    void delete(Object item);

    void chooseReminder(Object item);
}
